package app.io;

import java.io.OutputStream;

/** Adapter: Guava ByteStreams' null output stream (ByteStreams.nullOutputStream()): every byte written is discarded. */
public final class ByteStreamsHelper extends OutputStream {
    @Override
    public void write(int b) {
    }

    @Override
    public void write(byte[] bytes, int offset, int length) {
        java.util.Objects.checkFromIndexSize(offset, length, bytes.length);
    }

    @Override
    public String toString() {
        return "ByteStreams.nullOutputStream()";
    }
}
