package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter: kotlin.jvm.internal.Intrinsics' null checks under the name the code uses (arguments as the
 * code passes them: the name or expression first, the value second).
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void parameterNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void valueNotNull(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
