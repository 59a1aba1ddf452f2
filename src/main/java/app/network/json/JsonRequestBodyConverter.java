/*
 * Retrofit request converter that serializes a value to JSON bytes and wraps them as an
 * application/json body.
 */
package app.network.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.ByteString;
import retrofit2.Converter;

import kotlin.jvm.internal.Intrinsics;

public final class JsonRequestBodyConverter implements Converter<Object, RequestBody> {
    public final TypeAdapter adapter;
    public final Gson gson;

    public JsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public final RequestBody convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        // The OutputStreamWriter turns characters into UTF-8 bytes inside the in-memory okio
        // Buffer.
        JsonWriter jsonWriter = this.gson.newJsonWriter(new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8));
        this.adapter.write(jsonWriter, value);
        // Closing flushes the writer chain; without it, characters still held in the
        // OutputStreamWriter would be missing from the buffer.
        jsonWriter.close();
        // Reads the whole buffer, so the body holds exactly the JSON that was written.
        ByteString content = buffer.readByteString(buffer.size());
        Intrinsics.checkNotNullParameter(content, "content");
        return RequestBody.create(content, MEDIA_TYPE);
    }

    public static final MediaType MEDIA_TYPE;

    static {
        MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    }
}
