/*
 * Retrofit converter factory that uses one Gson both to write request bodies and to read
 * responses.
 */
package app.network.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import converter.GsonResponseBodyConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class JsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Annotations are ignored, so every parameter type gets a JSON body converter. The
        // TypeAdapter is looked up each time a converter is requested, and Gson caches adapters by
        // type.
        return new JsonRequestBodyConverter(this.gson, this.gson.getAdapter(TypeToken.get(type)));
    }

    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new GsonResponseBodyConverter(this.gson, 28, this.gson.getAdapter(TypeToken.get(type)));
    }
}
