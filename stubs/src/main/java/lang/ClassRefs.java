package lang;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Adapter: kotlin.jvm.internal.Reflection.getOrCreateKotlinClass (Kotlin's `X::class`) under the name the code uses. */
public final class ClassRefs {
    private ClassRefs() {
    }

    @SuppressWarnings("unchecked")
    public static <T> KClass<T> get(Class<T> javaClass) {
        return (KClass<T>) Reflection.getOrCreateKotlinClass(javaClass);
    }
}
