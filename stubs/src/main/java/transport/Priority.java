package transport;

/**
 * Adapter: com.google.android.datatransport.Priority (Firebase datatransport, not a dependency of
 * this build) under the name the code uses: the event priorities.
 */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
