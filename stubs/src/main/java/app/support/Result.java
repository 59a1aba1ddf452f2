package app.support;

/**
 * Adapter: kotlin.Result where Java can't reach it. A compiled continuation hands its value back boxed in a
 * Result, and Java can't make a real one (its constructor is private and box-impl is no Java name), so an
 * instance holds the value the same way. exceptionOrNull does what kotlin.Result's static exceptionOrNull
 * (compiled as exceptionOrNull-impl) does: the exception of a kotlin.Result.Failure, null for any other value.
 */
public final class Result implements java.io.Serializable {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
