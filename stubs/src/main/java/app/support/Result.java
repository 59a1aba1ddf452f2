package app.support;

/**
 * Adapter: kotlin.Result's static exceptionOrNull under the name the code uses. Java cannot name the
 * compiled form (exceptionOrNull-impl), so this does what it does: the exception of a
 * kotlin.Result.Failure, null for any other value.
 */
public final class Result {
    private Result() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
