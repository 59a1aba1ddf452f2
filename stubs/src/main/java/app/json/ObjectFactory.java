package app.json;

import com.google.gson.internal.ObjectConstructor;

/** Adapter: com.google.gson.internal.ObjectConstructor under the name the code uses (construct() is createInstance()). */
public interface ObjectFactory extends ObjectConstructor<Object> {
    Object createInstance();

    @Override
    default Object construct() {
        return createInstance();
    }
}
