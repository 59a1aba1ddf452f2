package I3;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Writer;

/**
 * Adapter: com.google.gson.Gson under the name the code uses: g(type) = getAdapter(type) (as a C_2),
 * i(writer) = newJsonWriter(writer) (as a Q3.b_2), b(element, type) = fromJson(element, type).
 * new n_2() is new Gson().
 */
public final class n_2 {
    public final Gson gson;

    public n_2() {
        this(new Gson());
    }

    public n_2(Gson gson) {
        this.gson = gson;
    }

    public <T> C_2<T> g(P3.a_2<T> type) {
        return new C_2<>(gson.getAdapter(type.token()));
    }

    /** The writer's IOException passes through undeclared, as in the code that calls it. */
    public Q3.b_2 i(Writer writer) {
        try {
            return new Q3.b_2(gson.newJsonWriter(writer));
        } catch (IOException e) {
            throw Q3.b_2.<RuntimeException>rethrow(e);
        }
    }

    public <T> T b(s_2 element, P3.a_2<T> type) {
        return gson.fromJson(element.element, type.token());
    }
}
