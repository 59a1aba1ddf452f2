package app.network.json;

import I3.C_2;
import I3.n_2;

import J4.F_2;
import J4.c_2;
import J4.x_2;

import W4.g_2;
import W4.h_2;
import W4.k;

import Y4.l_2;

import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import p4.i_2;

public final class JsonRequestBodyConverter implements l_2 {
    public final C_2 adapter;
    public final n_2 gson;

    public JsonRequestBodyConverter(n_2 gson, C_2 adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public final Object d(Object value) {
        h_2 buffer = new h_2();
        // JSON is encoded as UTF-8 into an in-memory buffer, which matches the charset declared in
        // MEDIA_TYPE.
        Q3.b_2 jsonWriter = this.gson.i(new OutputStreamWriter(new g_2(buffer, 0), StandardCharsets.UTF_8));
        this.adapter.b(jsonWriter, value);
        // Closing flushes the writer's pending characters into the buffer. Without it, the content
        // read next could be incomplete.
        jsonWriter.close();
        k content = buffer.F(buffer.d);
        i_2.e("content", content);
        return new F_2(MEDIA_TYPE, content);
    }

    public static final x_2 MEDIA_TYPE;

    static {
        // Every body built here carries this one media type.
        MEDIA_TYPE = c_2.f("application/json; charset=UTF-8");
    }
}
