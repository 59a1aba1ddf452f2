package app.accessibility;

import app.util.ArgumentsBase;

/**
 * Argument type of the set-selection accessibility action, id 131072.
 */
public abstract class SelectionArgs extends ArgumentsBase {
}
