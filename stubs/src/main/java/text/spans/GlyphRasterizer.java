package text.spans;

import glyphdata.GlyphRepository;

/**
 * Adapter: androidx.emoji2.text.EmojiMetadata (TypefaceEmojiRasterizer in later emoji2; constructor and
 * fields package-private there): one glyph's {@code index} in its {@code repository}. getTable() returns
 * that glyph's metadata item (emoji2's flatbuffer MetadataItem, typed by the caller as
 * metadata.MetadataTable) as handed to the constructor.
 */
public final class GlyphRasterizer {
    public final GlyphRepository repository;
    public final int index;
    public final Object table;

    public GlyphRasterizer(GlyphRepository repository, int index, Object table) {
        this.repository = repository;
        this.index = index;
        this.table = table;
    }

    @SuppressWarnings("unchecked")
    public <T> T getTable() {
        return (T) table;
    }
}
