/*
 * Suspend lambda that combines a channel list with a settings snapshot and returns the channels to
 * show. When hideAdult is off, the list comes back unchanged. Otherwise it collects the numeric
 * ids of categories whose names AdultFilter flags, and keeps only channels whose category id is
 * outside that set. invoke runs the work synchronously on a fresh instance.
 */
package app.livetv;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.settings.Snapshot;

import com.selvabex.saas.data.db.entities.LiveCategoryEntity;
import com.selvabex.saas.data.db.entities.LiveChannelEntity;

import filter.AdultFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/** Drops channels of adult categories when the settings hide them. */
public final class FilteredChannelsContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Snapshot settings;
    public List channels;
    /**
     * Gives access to the view model's categories flow, which is read inside invokeSuspend.
     */
    public final LiveTvViewModel host;

    /**
     * Every call uses a new instance holding this call's channels and settings, and runs invokeSuspend on it
     * directly.
     */
    @Override public final Object invoke(Object channelList, Object snapshot, Object completion) {
        FilteredChannelsContinuation continuation = new FilteredChannelsContinuation(host, (kotlin.coroutines.Continuation) completion);
        continuation.channels = (List) channelList;
        continuation.settings = (Snapshot) snapshot;
        return continuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List<LiveChannelEntity> list = channels;
        if (settings.hideAdult) {
            // Uses whatever category list is current when this runs, not a value passed in with
            // the channels.
            Iterable categories = (Iterable) host.categories.getValue();
            ArrayList adultCategories = new ArrayList();
            for (Object category : categories) {
                if (AdultFilter.isAdult(((LiveCategoryEntity)category).getName())) {
                    adultCategories.add(category);
                }
            }
            ArrayList adultIds = new ArrayList();
            Iterator it = adultCategories.iterator();
            while (it.hasNext()) {
                // Ids that toLongOrNull cannot convert are skipped, so those categories never remove
                // channels.
                Long longId = StringsKt.toLongOrNull(((LiveCategoryEntity)it.next()).getId());
                if (longId != null) {
                    adultIds.add(longId);
                }
            }
            // Turned into a set so each channel's check is a lookup rather than a list scan.
            Set adultCategoryIds = CollectionsKt.toSet(adultIds);
            ArrayList kept = new ArrayList();
            for (Object channel : list) {
                Long categoryId = ((LiveChannelEntity)channel).getCategoryId();
                // A channel with no category id is looked up as -1, so it is kept unless an adult
                // category id parses to -1. Example: adult ids {5} and channels in categories 5, 7
                // and null keep the 7 and the null one.
                long key = categoryId == null ? -1L : categoryId;
                if (!adultCategoryIds.contains(key)) {
                    kept.add(channel);
                }
            }
            list = kept;
        }
        return list;
    }

    public FilteredChannelsContinuation(LiveTvViewModel viewModel, kotlin.coroutines.Continuation completion) { super(3, completion);
        host = viewModel;
    }
}
