package I3;

import com.google.gson.JsonPrimitive;

/** Adapter: com.google.gson.JsonPrimitive under the name the code uses. */
public final class w_2 extends s_2 {
    public w_2(Number value) {
        this(new JsonPrimitive(value));
    }

    public w_2(JsonPrimitive primitive) {
        super(primitive);
    }
}
