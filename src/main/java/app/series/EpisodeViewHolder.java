package app.series;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lang.Checks;

import com.selvabex.saas.R;

/**
 * Episode card holder; views are looked up once here so binding avoids repeated findViewById.
 */
public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
    public final TextView overview;
    public final View progressContainer;
    public final TextView duration;
    public final ImageView cover;
    public final TextView title;
    public final View resumeBar;
    public final TextView number;

    public EpisodeViewHolder(View view) {
        super(view);
        View viewById = view.findViewById(R.id.ep_thumb);
        // Each lookup fails fast if the layout lacks the expected view.
        Checks.checkNotNullExpressionValue("findViewById(...)", viewById);
        this.cover = (ImageView) viewById;
        View viewById2 = view.findViewById(R.id.ep_number);
        Checks.checkNotNullExpressionValue("findViewById(...)", viewById2);
        this.number = (TextView) viewById2;
        View viewById3 = view.findViewById(R.id.ep_title);
        Checks.checkNotNullExpressionValue("findViewById(...)", viewById3);
        this.title = (TextView) viewById3;
        View viewById4 = view.findViewById(R.id.ep_overview);
        Checks.checkNotNullExpressionValue("findViewById(...)", viewById4);
        this.overview = (TextView) viewById4;
        View viewById5 = view.findViewById(R.id.ep_duration);
        Checks.checkNotNullExpressionValue("findViewById(...)", viewById5);
        this.duration = (TextView) viewById5;
        View viewById6 = view.findViewById(R.id.ep_progress_track);
        Checks.checkNotNullExpressionValue("findViewById(...)", viewById6);
        // WidthAdjuster reads the width of this view's parent.
        this.progressContainer = viewById6;
        View viewById7 = view.findViewById(R.id.ep_progress_fill);
        Checks.checkNotNullExpressionValue("findViewById(...)", viewById7);
        // WidthAdjuster resizes this bar from the parent width and a ratio.
        this.resumeBar = viewById7;
    }
}
