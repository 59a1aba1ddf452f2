package glyphdata;

import android.graphics.Typeface;

import androidx.emoji2.text.MetadataRepo;

/**
 * Adapter: androidx.emoji2.text.MetadataRepo under the name the code uses: {@code typeface} and
 * {@code chars} are its typeface and emoji char array (package-private getters there, so the typeface
 * is passed in).
 */
public final class GlyphRepository {
    public final MetadataRepo repo;
    public final Typeface typeface;
    public final char[] chars;

    public GlyphRepository(Typeface typeface, MetadataRepo repo) {
        this.repo = repo;
        this.typeface = typeface;
        this.chars = repo.getEmojiCharArray();
    }
}
