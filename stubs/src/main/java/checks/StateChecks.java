package checks;

/** Adapter: dagger.hilt.internal.Preconditions.checkState (Hilt's fragment attach check) under the name the code uses. */
public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(boolean expression, String message) {
        dagger.hilt.internal.Preconditions.checkState(expression, message);
    }
}
