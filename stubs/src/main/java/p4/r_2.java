package p4;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Adapter: kotlin.jvm.internal.Reflection under the name the code uses. */
public final class r_2 {
    private r_2() {
    }

    /** getOrCreateKotlinClass. */
    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
