package app.accessibility;

import app.util.ArgumentsBase;

/**
 * Argument type of the set-text accessibility action, id 2097152.
 */
public abstract class TextArgs extends ArgumentsBase {
}
