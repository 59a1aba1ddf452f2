package app.ui;

import android.net.Uri;
import android.os.Bundle;

/** Adapter: androidx.core.view.ContentInfoCompat.BuilderCompatImpl (package-private there) under the name the code uses. */
public interface ContentAdapter {
    ContentItem build();

    void setFlags(int flags);

    void setExtras(Bundle extras);

    void setLinkUri(Uri uri);
}
