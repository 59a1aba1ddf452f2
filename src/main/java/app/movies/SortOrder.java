/*
 * Enumerates four sort orders; DEFAULT is declared first, so its ordinal is 0.
 */
package app.movies;

public enum SortOrder {
    DEFAULT,
    AZ,
    ZA,
    RATING
}
