package I3;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Adapter: com.google.gson.JsonObject under the name the code uses: c = its members (name to wrapped
 * element, in order), k(name, value) = add(name, value).
 */
public final class v_2 extends s_2 {
    public final K3.k.Members c = new K3.k.Members();

    public v_2() {
        this(new JsonObject());
    }

    public v_2(JsonObject object) {
        super(object);
        for (Map.Entry<String, JsonElement> member : object.entrySet()) {
            c.put(member.getKey(), s_2.of(member.getValue()));
        }
    }

    public void k(String name, s_2 value) {
        ((JsonObject) element).add(name, value.element);
        c.put(name, value);
    }
}
