package J4;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Adapter: okhttp3.OkHttpClient under the name the code uses: a(request) = newCall(request), whose
 * h() = execute() gives the response as a J.
 */
public final class B_2 {
    public final OkHttpClient client;

    public B_2(OkHttpClient client) {
        this.client = client;
    }

    public PendingCall a(Request request) {
        return new PendingCall(client.newCall(request));
    }

    /** okhttp3.Call: h() = execute() (its IOException passes through undeclared). */
    public static final class PendingCall {
        public final Call call;

        public PendingCall(Call call) {
            this.call = call;
        }

        public J h() {
            try {
                return new J(call.execute());
            } catch (IOException e) {
                throw Q3.b_2.<RuntimeException>rethrow(e);
            }
        }
    }
}
