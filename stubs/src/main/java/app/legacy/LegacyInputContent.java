package app.legacy;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * Adapter: InputContentInfoCompat's pre-API-25 implementation (merged class, {@code kind} 10), handing
 * on to androidx.core.view.inputmethod.InputContentInfoCompat.
 */
public final class LegacyInputContent {
    public final InputContentInfoCompat info;
    public final int kind;

    public LegacyInputContent(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.info = new InputContentInfoCompat(contentUri, description, linkUri);
        this.kind = kind;
    }
}
