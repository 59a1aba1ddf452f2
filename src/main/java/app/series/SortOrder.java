/*
 * Sort choices for the series grid; DEFAULT keeps list order.
 */
package app.series;

public enum SortOrder {

    DEFAULT,
    AZ,
    ZA,
    RATING;
}
