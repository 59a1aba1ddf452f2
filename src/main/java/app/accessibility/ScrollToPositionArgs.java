package app.accessibility;

import app.util.ArgumentsBase;

/**
 * Argument type of the platform scroll-to-position accessibility action.
 */
public abstract class ScrollToPositionArgs extends ArgumentsBase {
}
