package app.network.json;

import I3.n_2;

import J0.H_2;

import J4.D_2;

import Y4.k;
import Y4.l_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class JsonConverterFactory extends k {
    public final n_2 gson;

    public JsonConverterFactory(n_2 gson) {
        this.gson = gson;
    }

    /**
     * Request bodies use the adapter gson looks up for the declared type.
     */
    public final l_2 a(Type type) {
        return new JsonRequestBodyConverter(this.gson, this.gson.g(new P3.a_2<>(type)));
    }

    /**
     * Response conversion shares the same gson instance and looks up an adapter for the type the
     * same way.
     */
    public final l_2 b(Type type, Annotation[] annotations, D_2 retrofit) {
        return new H_2(this.gson, 28, this.gson.g(new P3.a_2<>(type)));
    }
}
