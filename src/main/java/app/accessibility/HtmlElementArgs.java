package app.accessibility;

import app.util.ArgumentsBase;

/**
 * Argument type of the HTML-element navigation actions, ids 1024 and 2048.
 */
public abstract class HtmlElementArgs extends ArgumentsBase {
}
