package app.accessibility;

import app.util.ArgumentsBase;

/**
 * Argument type of the move-window action, registered from API 26.
 */
public abstract class WindowMoveArgs extends ArgumentsBase {
}
