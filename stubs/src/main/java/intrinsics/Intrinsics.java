package intrinsics;

/** Adapter: kotlin.jvm.internal.Intrinsics under the name the code uses (arguments as the code passes them). */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkParameterNotNull(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
