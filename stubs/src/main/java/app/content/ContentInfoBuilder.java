package app.content;

import android.net.Uri;
import android.os.Bundle;

/** Adapter: androidx.core.view.ContentInfoCompat.BuilderCompat (package-private there), which the code implements. */
public interface ContentInfoBuilder {
    ContentItem build();

    void setFlags(int flags);

    void setExtras(Bundle extras);

    void setLinkUri(Uri uri);
}
