package app.accessibility;

import app.util.ArgumentsBase;

/**
 * Argument type of the platform set-progress accessibility action.
 */
public abstract class ProgressArgs extends ArgumentsBase {
}
