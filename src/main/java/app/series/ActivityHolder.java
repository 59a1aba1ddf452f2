package app.series;

import com.selvabex.saas.ui.series.SeriesEpisodesActivity;

public final class ActivityHolder implements R2.d_2 {
    public final SeriesEpisodesActivity activity;

    public ActivityHolder(SeriesEpisodesActivity activity) {
        this.activity = activity;
    }
}
