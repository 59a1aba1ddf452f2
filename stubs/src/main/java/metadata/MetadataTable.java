package metadata;

import androidx.emoji2.text.flatbuffer.Table;

import java.nio.ByteBuffer;

/**
 * Adapter: emoji2's flatbuffer Table (androidx.emoji2.text.flatbuffer, the base of MetadataItem)
 * under the name the code uses: buffer = bb, position = bb_pos, offset(vtableOffset) = __offset.
 */
public class MetadataTable extends Table {
    public final ByteBuffer buffer;
    public final int position;

    public MetadataTable(int position, ByteBuffer buffer) {
        __reset(position, buffer);
        this.buffer = buffer;
        this.position = position;
    }

    public int offset(int vtableOffset) {
        return __offset(vtableOffset);
    }
}
