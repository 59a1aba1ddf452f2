package app.ui;

import android.content.ClipData;
import android.view.ContentInfo;

/** Adapter: androidx.core.view.ContentInfoCompat.Compat (package-private there) under the name the code uses. */
public interface ContentDetails {
    ClipData clip();

    ContentInfo contentInfo();

    int flags();

    int source();
}
