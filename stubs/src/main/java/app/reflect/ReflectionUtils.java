package app.reflect;

import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Constructor;

/** Adapter: com.google.gson.internal.reflect.ReflectionHelper under the name the code uses. */
public final class ReflectionUtils {
    /** Read by the code only so that ReflectionHelper is loaded (its static state is private in Gson). */
    public static final Class<?> reflectionSupport = ReflectionHelper.class;

    private ReflectionUtils() {
    }

    public static String describeConstructor(Constructor<?> constructor) {
        return ReflectionHelper.constructorToString(constructor);
    }
}
