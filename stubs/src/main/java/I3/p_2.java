package I3;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;

/** Adapter: com.google.gson.JsonArray under the name the code uses: c = its elements (wrapped). */
public final class p_2 extends s_2 {
    public final ArrayList<s_2> c = new ArrayList<>();

    public p_2(JsonArray array) {
        super(array);
        for (JsonElement item : array) {
            c.add(s_2.of(item));
        }
    }
}
