package app.io;

import numbers.Numbers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreams {
    static {
        new ByteStreamsHelper();
    }

    /**
     * Joins chunks into exactly i bytes. The chunks must hold at least i bytes in total, or
     * remove() throws NoSuchElementException. An empty deque gives an empty array.
     */
    public static byte[] concatChunks(ArrayDeque arrayDeque, int i) {
        if (arrayDeque.isEmpty()) {
            return new byte[0];
        }
        byte[] bArr = (byte[]) arrayDeque.remove();
        if (bArr.length == i) {
            return bArr;
        }
        int length = i - bArr.length;
        byte[] copyOf = Arrays.copyOf(bArr, i);
        while (length > 0) {
            byte[] bArr2 = (byte[]) arrayDeque.remove();
            int min = Math.min(length, bArr2.length);
            // Copies to offset i - length, just after the bytes already filled.
            System.arraycopy(bArr2, 0, copyOf, i - length, min);
            length -= min;
        }
        return copyOf;
    }

    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        inputStream.getClass();
        ArrayDeque arrayDeque = new ArrayDeque(20);
        // highestOneBit(0) is 0, so the first chunk is max(128, 0) = 128 bytes.
        int min = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int i = 0;
        // 2147483639 is Integer.MAX_VALUE - 8, the size cap for the result.
        while (i < 2147483639) {
            int min2 = Math.min(min, 2147483639 - i);
            byte[] bArr = new byte[min2];
            arrayDeque.add(bArr);
            int i2 = 0;
            while (i2 < min2) {
                int read = inputStream.read(bArr, i2, min2 - i2);
                if (read == -1) {
                    // The last chunk may be partly filled. concatChunks keeps only the i bytes
                    // actually read.
                    return concatChunks(arrayDeque, i);
                }
                i2 += read;
                i += read;
            }
            // Growth is fourfold below 4096 and twofold after that: 128, 512, 2048, 8192.
            min = Numbers.nextSize((long) min * (min < 4096 ? 4 : 2));
        }
        // At the cap, one more byte read tells a stream of exactly the cap apart from an oversized
        // one.
        if (inputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return concatChunks(arrayDeque, 2147483639);
    }
}
