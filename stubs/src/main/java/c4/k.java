package c4;

/** Adapter: kotlin.Unit under the name the code uses; a is Unit.INSTANCE. */
public final class k {
    private k() {
    }

    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
