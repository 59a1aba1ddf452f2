package I3;

import com.google.gson.JsonElement;

/**
 * Adapter: com.google.gson.JsonElement under the name the code uses: h() = getAsJsonArray(),
 * i() = getAsJsonObject() (as p_2 / v_2). Each wraps the real element; of(e) picks the matching class.
 */
public class s_2 {
    public final JsonElement element;

    public s_2(JsonElement element) {
        this.element = element;
    }

    public static s_2 of(JsonElement element) {
        if (element.isJsonObject()) {
            return new v_2(element.getAsJsonObject());
        }
        if (element.isJsonArray()) {
            return new p_2(element.getAsJsonArray());
        }
        if (element.isJsonPrimitive()) {
            return new w_2(element.getAsJsonPrimitive());
        }
        return new s_2(element);
    }

    public p_2 h() {
        return this instanceof p_2 ? (p_2) this : new p_2(element.getAsJsonArray());
    }

    public v_2 i() {
        return this instanceof v_2 ? (v_2) this : new v_2(element.getAsJsonObject());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof s_2 && element.equals(((s_2) other).element);
    }

    @Override
    public int hashCode() {
        return element.hashCode();
    }

    @Override
    public String toString() {
        return element.toString();
    }
}
