package W4;

import java.io.EOFException;
import okio.Buffer;

/**
 * Adapter: okio.Buffer (final) under the name the code uses, holding a real Buffer. The field {@code d} is
 * Buffer's size (kept current by the writes of {@link g_2}); {@code F(n)} is {@code readByteString(n)}, its
 * EOFException passing through undeclared, as in the code that calls it.
 */
public final class h_2 {
    public final Buffer buffer = new Buffer();
    public long d;

    public k F(long byteCount) {
        try {
            k bytes = new k(buffer.readByteArray(byteCount));
            d = buffer.size();
            return bytes;
        } catch (EOFException e) {
            throw Q3.b_2.<RuntimeException>rethrow(e);
        }
    }
}
