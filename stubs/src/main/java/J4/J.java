package J4;

import java.io.Closeable;

import okhttp3.Response;

/**
 * Adapter: okhttp3.Response under the name the code uses: e() = isSuccessful(), i = body() (as an
 * M_2, null when there is none); closing it closes the response.
 */
public final class J implements Closeable {
    public final Response response;
    public final M_2 i;

    public J(Response response) {
        this.response = response;
        this.i = response.body() == null ? null : new M_2(response.body());
    }

    public boolean e() {
        return response.isSuccessful();
    }

    @Override
    public void close() {
        response.close();
    }
}
