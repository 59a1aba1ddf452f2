/*
 * Holds the seven child views of one episode card: thumbnail, number, title, overview, duration,
 * and a progress track with its fill. Each is found by id in the constructor and checked for null,
 * so a layout lacking any of these ids fails when the holder is created rather than later when a
 * card is bound.
 */
package app.series;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.selvabex.saas.R;

/**
 * Episode card holder; views are looked up once here so binding avoids repeated findViewById.
 */
public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
    public final TextView overview;
    /**
     * progressContainer holds the track view (ep_progress_track) and resumeBar holds its fill
     * (ep_progress_fill); the field names differ from the ids.
     */
    public final View progressContainer;
    public final TextView duration;
    public final ImageView cover;
    public final TextView title;
    public final View resumeBar;
    public final TextView number;

    public EpisodeViewHolder(View view) {
        super(view);
        View viewById = view.findViewById(R.id.ep_thumb);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        // The casts are not checked against the layout: a view of another type under these ids
        // throws ClassCastException here.
        this.cover = (ImageView) viewById;
        View viewById2 = view.findViewById(R.id.ep_number);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
        this.number = (TextView) viewById2;
        View viewById3 = view.findViewById(R.id.ep_title);
        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(...)");
        this.title = (TextView) viewById3;
        View viewById4 = view.findViewById(R.id.ep_overview);
        Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById(...)");
        this.overview = (TextView) viewById4;
        View viewById5 = view.findViewById(R.id.ep_duration);
        Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById(...)");
        this.duration = (TextView) viewById5;
        View viewById6 = view.findViewById(R.id.ep_progress_track);
        Intrinsics.checkNotNullExpressionValue(viewById6, "findViewById(...)");
        // The track and fill stay plain View with no cast, so any view type can back these ids.
        this.progressContainer = viewById6;
        View viewById7 = view.findViewById(R.id.ep_progress_fill);
        Intrinsics.checkNotNullExpressionValue(viewById7, "findViewById(...)");
        // WidthAdjuster resizes this bar from the parent width and a ratio.
        this.resumeBar = viewById7;
    }
}
