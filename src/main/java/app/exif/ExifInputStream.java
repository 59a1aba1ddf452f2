/*
 * Wraps an InputStream in a DataInputStream and reads primitive values in a chosen byte order,
 * big-endian unless the constructor is given another, while counting consumed bytes in position.
 * The short, unsigned short, int and long readers build their values from single bytes according
 * to byteOrder, and the float and double readers go through them. The char, boolean, unsigned byte
 * and UTF readers hand off to DataInputStream directly. mark, reset and skipBytes throw, so
 * callers advance with skipFully.
 */
package app.exif;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class ExifInputStream extends InputStream implements DataInput {
    /**
     * The read methods compare byteOrder against these two constants by identity to pick how bytes
     * are assembled.
     */
    public static final ByteOrder LITTLE_ENDIAN = ByteOrder.LITTLE_ENDIAN;
    public static final ByteOrder BIG_ENDIAN = ByteOrder.BIG_ENDIAN;

    /**
     * Every read and skip goes through this wrapper around the constructor's stream.
     */
    public final DataInputStream stream;
    /**
     * Running count of consumed bytes, raised by each read method by the width it asks for and by
     * skipFully after a full skip.
     */
    public int position;
    /**
     * Scratch buffer for skipFully, created on first need at 8192 bytes and then reused.
     */
    public byte[] skipBuffer;
    /**
     * Drives readShort, readUnsignedShort, readInt and readLong, and through them readFloat and
     * readDouble; readChar and readUTF ignore it.
     */
    public ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;

    public ExifInputStream(InputStream in) {
        this(in, ByteOrder.BIG_ENDIAN);
    }

    public ExifInputStream(InputStream in, ByteOrder byteOrder) {
        this.stream = new DataInputStream(in);
        // Marks the wrapped stream with a zero read limit; no method here ever resets it.
        this.stream.mark(0);
        this.position = 0;
        this.byteOrder = byteOrder;
    }

    public ExifInputStream(byte[] bytes) {
        this(new ByteArrayInputStream(bytes), ByteOrder.BIG_ENDIAN);
    }

    // Skips exactly count bytes, reading them when skip() makes no progress.
    public final void skipFully(int count) throws IOException {
        int skipped = 0;
        while (skipped < count) {
            DataInputStream dataInputStream = this.stream;
            int remaining = count - skipped;
            // skip may move fewer bytes than asked or none. For count 10000 with skip returning 0
            // each time, the loop reads 8192 bytes into skipBuffer and then the remaining 1808.
            int skip = (int) dataInputStream.skip((long) remaining);
            if (skip <= 0) {
                if (this.skipBuffer == null) {
                    this.skipBuffer = new byte[8192];
                }
                int min = Math.min(8192, remaining);
                skip = dataInputStream.read(this.skipBuffer, 0, min);
                if (skip == -1) {
                    throw new EOFException("Reached EOF while skipping " + count + " bytes.");
                }
            }
            skipped += skip;
        }
        // position is advanced once, after the loop, so an EOFException partway through leaves it
        // unchanged.
        this.position += skipped;
    }

    @Override
    public final int available() throws IOException {
        return this.stream.available();
    }

    @Override
    public final void mark(int readLimit) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int read = this.stream.read(buffer, offset, length);
        this.position += read;
        return read;
    }

    @Override
    public final int read() throws IOException {
        this.position++;
        return this.stream.read();
    }

    @Override
    public final boolean readBoolean() throws IOException {
        this.position++;
        return this.stream.readBoolean();
    }

    @Override
    public final byte readByte() throws IOException {
        this.position++;
        int read = this.stream.read();
        if (read >= 0) {
            return (byte) read;
        }
        throw new EOFException();
    }

    @Override
    public final char readChar() throws IOException {
        // DataInputStream.readChar is always big-endian, whatever byteOrder says.
        this.position += 2;
        return this.stream.readChar();
    }

    @Override
    public final double readDouble() throws IOException {
        // Goes through readLong, so byteOrder applies and position advances by 8.
        return Double.longBitsToDouble(readLong());
    }

    @Override
    public final float readFloat() throws IOException {
        return Float.intBitsToFloat(readInt());
    }

    @Override
    public final void readFully(byte[] buffer, int offset, int length) throws IOException {
        // position grows by the requested length before reading, so it has already moved if
        // readFully throws EOFException.
        this.position += length;
        this.stream.readFully(buffer, offset, length);
    }

    @Override
    public final void readFully(byte[] buffer) throws IOException {
        this.position += buffer.length;
        this.stream.readFully(buffer);
    }

    @Override
    public final int readInt() throws IOException {
        this.position += 4;
        DataInputStream dataInputStream = this.stream;
        int read = dataInputStream.read();
        int read2 = dataInputStream.read();
        int read3 = dataInputStream.read();
        int read4 = dataInputStream.read();
        // Each read is 0 to 255 or -1 at end of stream, so the OR is negative exactly when any
        // byte was missing.
        if ((read | read2 | read3 | read4) >= 0) {
            ByteOrder byteOrder = this.byteOrder;
            if (byteOrder == LITTLE_ENDIAN) {
                // For bytes 01 02 03 04, little-endian yields 0x04030201 and big-endian
                // 0x01020304.
                return (read4 << 24) + (read3 << 16) + (read2 << 8) + read;
            }
            if (byteOrder == BIG_ENDIAN) {
                return (read << 24) + (read2 << 16) + (read3 << 8) + read4;
            }
            // Reached when byteOrder matches neither constant, for example when it has been set to
            // null.
            throw new IOException("Invalid byte order: " + this.byteOrder);
        }
        throw new EOFException();
    }

    @Override
    public final String readLine() {
        // Reads nothing and leaves position unchanged.
        Log.d("ExifInterface", "Currently unsupported");
        return null;
    }

    @Override
    public final long readLong() throws IOException {
        this.position += 8;
        DataInputStream dataInputStream = this.stream;
        int read = dataInputStream.read();
        int read2 = dataInputStream.read();
        int read3 = dataInputStream.read();
        int read4 = dataInputStream.read();
        int read5 = dataInputStream.read();
        int read6 = dataInputStream.read();
        int read7 = dataInputStream.read();
        int read8 = dataInputStream.read();
        if ((read | read2 | read3 | read4 | read5 | read6 | read7 | read8) >= 0) {
            ByteOrder byteOrder = this.byteOrder;
            if (byteOrder == LITTLE_ENDIAN) {
                // Each byte is widened to long before shifting, because int shifts use only the
                // low five bits of the distance and 56 would act as 24.
                return (((long) read8) << 56) + (((long) read7) << 48) + (((long) read6) << 40) + (((long) read5) << 32) + (((long) read4) << 24) + (((long) read3) << 16) + (((long) read2) << 8) + ((long) read);
            }
            if (byteOrder == BIG_ENDIAN) {
                return (((long) read) << 56) + (((long) read2) << 48) + (((long) read3) << 40) + (((long) read4) << 32) + (((long) read5) << 24) + (((long) read6) << 16) + (((long) read7) << 8) + ((long) read8);
            }
            throw new IOException("Invalid byte order: " + this.byteOrder);
        }
        throw new EOFException();
    }

    @Override
    public final short readShort() throws IOException {
        this.position += 2;
        DataInputStream dataInputStream = this.stream;
        int read = dataInputStream.read();
        int read2 = dataInputStream.read();
        if ((read | read2) >= 0) {
            ByteOrder byteOrder = this.byteOrder;
            if (byteOrder == LITTLE_ENDIAN) {
                // The short cast keeps the sign, so bytes FF FF give -1, while readUnsignedShort
                // returns 65535 for the same bytes.
                return (short) ((read2 << 8) + read);
            }
            if (byteOrder == BIG_ENDIAN) {
                return (short) ((read << 8) + read2);
            }
            throw new IOException("Invalid byte order: " + this.byteOrder);
        }
        throw new EOFException();
    }

    @Override
    public final String readUTF() throws IOException {
        this.position += 2;
        return this.stream.readUTF();
    }

    @Override
    public final int readUnsignedByte() throws IOException {
        this.position++;
        return this.stream.readUnsignedByte();
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        this.position += 2;
        DataInputStream dataInputStream = this.stream;
        int read = dataInputStream.read();
        int read2 = dataInputStream.read();
        if ((read | read2) >= 0) {
            ByteOrder byteOrder = this.byteOrder;
            if (byteOrder == LITTLE_ENDIAN) {
                return (read2 << 8) + read;
            }
            if (byteOrder == BIG_ENDIAN) {
                return (read << 8) + read2;
            }
            throw new IOException("Invalid byte order: " + this.byteOrder);
        }
        throw new EOFException();
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    @Override
    public final int skipBytes(int count) {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }
}
