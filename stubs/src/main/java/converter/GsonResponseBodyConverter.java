package converter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Adapter: retrofit2.converter.gson.GsonResponseBodyConverter (package-private in converter-gson) under
 * a name the code can reach (the int the constructor takes is a kind, 28, that is not used): convert(body)
 * reads the response body with the type adapter and requires the whole document to be consumed.
 */
public final class GsonResponseBodyConverter implements Converter<ResponseBody, Object> {
    public final Gson gson;
    public final int kind;
    public final TypeAdapter<?> adapter;

    public GsonResponseBodyConverter(Gson gson, int kind, TypeAdapter<?> adapter) {
        this.gson = gson;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public Object convert(ResponseBody body) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(body.charStream());
        try {
            Object result = adapter.read(jsonReader);
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            body.close();
        }
    }
}
