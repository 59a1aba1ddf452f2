package I3;

import com.google.gson.TypeAdapter;

import java.io.IOException;

/**
 * Adapter: com.google.gson.TypeAdapter under the name the code uses: b(writer, value) =
 * write(writer, value); the IOException passes through undeclared, as in the code that calls it.
 */
public final class C_2<T> {
    public final TypeAdapter<T> adapter;

    public C_2(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public void b(Q3.b_2 writer, Object value) {
        try {
            adapter.write(writer.writer, (T) value);
        } catch (IOException e) {
            throw Q3.b_2.<RuntimeException>rethrow(e);
        }
    }
}
