package P3;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Adapter: com.google.gson.reflect.TypeToken under the name the code uses: b = getType(); a direct
 * subclass (class X extends a_2<List<Y>>) captures its type argument, new a_2<>(type) wraps a type.
 * token() gives the real TypeToken.
 */
public class a_2<T> {
    public final Type b;

    protected a_2() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType) || ((ParameterizedType) superclass).getRawType() != a_2.class) {
            throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}");
        }
        this.b = TypeToken.get(((ParameterizedType) superclass).getActualTypeArguments()[0]).getType();
    }

    public a_2(Type type) {
        this.b = TypeToken.get(type).getType();
    }

    @SuppressWarnings("unchecked")
    public TypeToken<T> token() {
        return (TypeToken<T>) TypeToken.get(b);
    }
}
