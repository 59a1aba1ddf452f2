package W4;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Adapter: okio.Buffer.outputStream() under the name the code uses ({@code new g_2(buffer, 0)}; the 0 picks
 * the output stream of R8's merged class). Writes go to the real Buffer's stream and update {@code buffer.d}.
 */
public final class g_2 extends OutputStream {
    private final h_2 owner;
    private final OutputStream out;

    public g_2(h_2 owner, int kind) {
        this.owner = owner;
        this.out = owner.buffer.outputStream();
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
        owner.d = owner.buffer.size();
    }

    @Override
    public void write(byte[] data, int offset, int byteCount) throws IOException {
        out.write(data, offset, byteCount);
        owner.d = owner.buffer.size();
    }

    @Override
    public String toString() {
        return out.toString();
    }
}
