/*
 * Keeps the suspended state of activity.loadSeriesDetails between resumptions: each resume stores
 * the result and calls loadSeriesDetails again with this frame and null arguments.
 */
package app.series;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.selvabex.saas.ui.series.SeriesEpisodesActivity;

public final class SeriesDetailsContinuation extends ContinuationImpl {
    public SeriesEpisodesActivity savedActivity;
    public String id;
    public Object result;
    public int label;
    public final SeriesEpisodesActivity activity;

    public SeriesDetailsContinuation(SeriesEpisodesActivity activity, ContinuationImpl completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call, so loadSeriesDetails continues from
        // this frame's label.
        this.label |= Integer.MIN_VALUE;
        return this.activity.loadSeriesDetails(null, null, this);
    }
}
