/*
 * Holds the poster, title, rating and meta views of one movie cell. It also gives the cell
 * rounded, clipped corners and a focus-change listener.
 */
package app.movies;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home2.RoundedOutlineProvider;
import app.home2.FocusScaleListener;

import com.selvabex.saas.R;

import kotlin.jvm.internal.Intrinsics;

public final class MovieViewHolder extends RecyclerView.ViewHolder {
    public final ImageView posterView;
    public final TextView  titleView;
    public final TextView ratingView;
    public final TextView     metaView;

    public MovieViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.poster);
        // Each lookup throws NullPointerException if the item layout lacks that id.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.posterView     = (ImageView) findViewById;
        findViewById        = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleView      = (TextView) findViewById;
        findViewById        = view.findViewById(R.id.rating);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.ratingView     = (TextView) findViewById;
        findViewById        = view.findViewById(R.id.meta);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.metaView = (TextView) findViewById;

        // The radius is given in dp and scaled by screen density, so density 2.0 gives a 16 px
        // corner.
        float cornerDp      = 8f;
        float density     = view.getResources().getDisplayMetrics().density;
        view.setOutlineProvider(new RoundedOutlineProvider(cornerDp * density,
                1));
        // Clipping to the outline makes the poster follow the rounded corners.
        view.setClipToOutline(true);
        view.setOnFocusChangeListener(new FocusScaleListener(1));
    }
}
