package W4;

import okio.ByteString;

/** Adapter: okio.ByteString under the name the code uses (a ByteString itself). */
public class k extends ByteString {
    public k(byte[] data) {
        super(data);
    }
}
