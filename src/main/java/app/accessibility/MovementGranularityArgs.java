package app.accessibility;

import app.util.ArgumentsBase;

/**
 * Argument type of the movement-granularity actions, ids 256 and 512.
 */
public abstract class MovementGranularityArgs extends ArgumentsBase {
}
