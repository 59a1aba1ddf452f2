/*
 * Holds the saved state of a suspended loadSeriesInfo call on one activity, and resumes it by
 * handing itself back to that method with the delivered result.
 */
package app.series;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.selvabex.saas.ui.series.SeriesEpisodesActivity;

public final class SeriesInfoContinuation extends ContinuationImpl {
    public SeriesEpisodesActivity savedActivity;
    public Object result;
    public int label;
    public final SeriesEpisodesActivity activity;

    public SeriesInfoContinuation(SeriesEpisodesActivity activity, ContinuationImpl completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its lower bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.activity.loadSeriesInfo(null, this);
    }
}
