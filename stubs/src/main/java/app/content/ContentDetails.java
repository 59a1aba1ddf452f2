package app.content;

import android.content.ClipData;
import android.view.ContentInfo;

/** Adapter: androidx.core.view.ContentInfoCompat.Compat (package-private there), which the code implements. */
public interface ContentDetails {
    ClipData clip();

    ContentInfo contentInfo();

    int flags();

    int source();
}
