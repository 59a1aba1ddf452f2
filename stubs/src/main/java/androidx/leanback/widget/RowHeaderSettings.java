package androidx.leanback.widget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Adapter: Glide's default-options factory (the Glide.RequestOptionsFactory that
 * GlideBuilder.setDefaultRequestOptions(RequestOptions) makes), merged under this name; kind 9 is
 * this role: build() returns the options given.
 */
public final class RowHeaderSettings implements Glide.RequestOptionsFactory {
    public final int kind;
    public final RequestOptions options;

    public RowHeaderSettings(int kind, RequestOptions options) {
        this.kind = kind;
        this.options = options;
    }

    @Override
    public RequestOptions build() {
        return options;
    }
}
