package text.spans;

import androidx.emoji2.text.EmojiCompat;

/** Adapter: androidx.emoji2.text.EmojiCompat.get() under the name the code uses. */
public final class RenderTrace {
    private RenderTrace() {
    }

    public static EmojiCompat get() {
        return EmojiCompat.get();
    }
}
