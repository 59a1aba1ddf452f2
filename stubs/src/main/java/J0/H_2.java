package J0;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Adapter: retrofit2.converter.gson.GsonResponseBodyConverter under the name the code uses (a merged
 * class; kind 28 is this role): d(body) reads the response body with the type adapter and requires
 * the whole document to be consumed.
 */
public final class H_2 implements Y4.l_2 {
    public final I3.n_2 gson;
    public final int kind;
    public final I3.C_2<?> adapter;

    public H_2(I3.n_2 gson, int kind, I3.C_2<?> adapter) {
        this.gson = gson;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public Object d(Object value) throws IOException {
        ResponseBody body = (ResponseBody) value;
        JsonReader jsonReader = gson.gson.newJsonReader(body.charStream());
        try {
            Object result = adapter.adapter.read(jsonReader);
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            body.close();
        }
    }
}
