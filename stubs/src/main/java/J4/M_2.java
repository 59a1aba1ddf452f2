package J4;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Adapter: okhttp3.ResponseBody under the name the code uses: l() = string() (its IOException passes
 * through undeclared, as in the code that calls it).
 */
public final class M_2 {
    public final ResponseBody body;

    public M_2(ResponseBody body) {
        this.body = body;
    }

    public String l() {
        try {
            return body.string();
        } catch (IOException e) {
            throw Q3.b_2.<RuntimeException>rethrow(e);
        }
    }
}
