package preconditions;

/**
 * Adapter: dagger.hilt.internal.Preconditions under the name the code uses. Its callers are Hilt's
 * component managers (fragment and service attach checks), which call Hilt's checkState at these
 * points, so checkArgument hands on to checkState (an IllegalStateException with the formatted message).
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkArgument(boolean expression, String messageFormat, Object... args) {
        dagger.hilt.internal.Preconditions.checkState(expression, messageFormat, args);
    }
}
