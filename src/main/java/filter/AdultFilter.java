package filter;

import java.util.Locale;

/**
 * The adult-content test on a category, channel or title name: a name holding one of these words counts
 * as adult. The hide-adult setting and the PIN before playing go by it.
 */
public final class AdultFilter {
    private static final String[] WORDS = {"adult", "xxx", "18+", "porn"};

    private AdultFilter() {
    }

    public static boolean isAdult(String name) {
        if (name == null) {
            return false;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        for (String word : WORDS) {
            if (lower.contains(word)) {
                return true;
            }
        }
        return false;
    }
}
