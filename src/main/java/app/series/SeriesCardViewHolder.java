/*
 * Holds a series card's title, rating, meta text and poster views. It also gives the card rounded
 * corners and a focus listener.
 */
package app.series;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home2.FocusScaleListener;
import app.home2.RoundedOutlineProvider;

import kotlin.jvm.internal.Intrinsics;

import com.selvabex.saas.R;

/**
 * Series card holder; caches its four child views and sets up rounded clipping and focus scaling.
 */
public final class SeriesCardViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView rating;
    public final TextView meta;
    public final ImageView poster;

    public SeriesCardViewHolder(View v) {
        super(v);
        View viewById = v.findViewById(R.id.title);
        // Each lookup throws at once if the inflated card layout lacks the id, rather than failing
        // later at bind time.
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        this.title = (TextView) viewById;
        View viewById2 = v.findViewById(R.id.rating);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
        this.rating = (TextView) viewById2;
        View viewById3 = v.findViewById(R.id.meta);
        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(...)");
        this.meta = (TextView) viewById3;
        View viewById4 = v.findViewById(R.id.poster);
        Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById(...)");
        this.poster = (ImageView) viewById4;
        float density = v.getResources().getDisplayMetrics().density;
        // The corner radius is 8 dp in pixels; at density 2.0 it is 16 px.
        v.setOutlineProvider(new RoundedOutlineProvider(8.0f * density, 2));
        // Without clipping to the outline, the poster would draw over the rounded corners.
        v.setClipToOutline(true);
        v.setOnFocusChangeListener(new FocusScaleListener(2));
    }
}
