package app.ui;

/** Adapter: androidx.core.view.ContentInfoCompat (its constructor is private) holding its ContentDetails implementation. */
public final class ContentItem {
    public final ContentDetails compat;

    public ContentItem(ContentDetails compat) {
        this.compat = compat;
    }
}
