/*
 * Names each panel action, and the lowercase string in value is what ApiRequest.of sends as the
 * request mode.
 */
package api;

public enum XtreamAction {
    ACTIVE("active"),
    RESTORE("restore"),
    PACKAGES("packages"),
    CHANNELS("channels"),
    MOVIES_CAT("movies_cat"),
    MOVIES_LIST("movies_list"),
    MOVIES_LATEST("movies_latest"),
    MOVIES_INFO("movies_info"),
    SEARCH_MOVIES("search_movies"),
    SERIES_CAT("series_cat"),
    SERIES_LIST("series_list"),
    SERIES_LATEST("series_latest"),
    SERIES_INFO("series_info"),
    SEARCH_SERIES("search_series"),
    SERIES_EPISODES("series_episodes");

    public final String value;

    XtreamAction(String value) {
        this.value = value;
    }

    /**
     * Returning value makes string concatenation give "movies_list" rather than the constant name
     * MOVIES_LIST.
     */
    @Override
    public final String toString() {
        return this.value;
    }
}
