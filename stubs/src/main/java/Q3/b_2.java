package Q3;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adapter: com.google.gson.stream.JsonWriter under the name the code uses (close() as called there,
 * its IOException passing through undeclared).
 */
public final class b_2 {
    public final JsonWriter writer;

    public b_2(JsonWriter writer) {
        this.writer = writer;
    }

    public void close() {
        try {
            writer.close();
        } catch (IOException e) {
            throw b_2.<RuntimeException>rethrow(e);
        }
    }

    /** Rethrows a checked exception unchanged (callers were compiled without throws clauses). */
    @SuppressWarnings("unchecked")
    public static <E extends Throwable> E rethrow(Throwable t) throws E {
        throw (E) t;
    }
}
