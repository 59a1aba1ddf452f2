package Y4;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Adapter: retrofit2.Converter.Factory under the name the code uses: a(type) is its
 * requestBodyConverter, b(type, annotations, retrofit) its responseBodyConverter (the Retrofit
 * passed as a J4.D_2).
 */
public abstract class k extends Converter.Factory {
    public abstract l_2 a(Type type);

    public abstract l_2 b(Type type, Annotation[] annotations, J4.D_2 retrofit);

    @Override
    @SuppressWarnings("unchecked")
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        return (Converter<?, RequestBody>) (Converter<?, ?>) a(type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return (Converter<ResponseBody, ?>) (Converter<?, ?>) b(type, annotations, new J4.D_2(retrofit));
    }
}
