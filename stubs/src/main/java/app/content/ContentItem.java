package app.content;

/** Adapter: androidx.core.view.ContentInfoCompat (its constructor is package-private) holding its ContentDetails implementation. */
public final class ContentItem {
    public final ContentDetails compat;

    public ContentItem(ContentDetails compat) {
        this.compat = compat;
    }
}
