package app.series;

import com.selvabex.saas.ui.series.SeriesEpisodesActivity;

public final class SeriesDetailsContinuation extends i4.c_2 {
    public SeriesEpisodesActivity savedActivity;
    public String id;
    public Object result;
    public int label;
    public final SeriesEpisodesActivity activity;

    public SeriesDetailsContinuation(SeriesEpisodesActivity activity, i4.c_2 completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.activity.loadSeriesDetails(null, null, this);
    }
}
