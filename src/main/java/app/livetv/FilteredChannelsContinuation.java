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

/** Drops channels of adult categories when the settings hide them. */
public final class FilteredChannelsContinuation extends SuspendLambda implements o4.q_2 {
    public Snapshot settings;
    public List channels;
    public final LiveTvViewModel host;

    /**
     * Every call uses a new instance holding this call's channels and settings, and runs invokeSuspend on it
     * directly.
     */
    @Override public final Object e(Object obj, Object obj2, Object obj3) {
        FilteredChannelsContinuation createFlow = new FilteredChannelsContinuation(host, (kotlin.coroutines.Continuation) obj3);
        createFlow.channels = (List) obj;
        createFlow.settings = (Snapshot) obj2;
        return createFlow.invokeSuspend(c4.k.a);
    }

    @Override public final Object invokeSuspend(Object result) {
        i2.a_2.N(result);
        List<LiveChannelEntity> list = channels;
        // With hideAdult off, the incoming list itself is returned unfiltered.
        if (settings.hideAdult) {
            // Categories are read from host.categories on every call rather than passed in, so the
            // filter uses their value at that moment.
            Iterable list2 = (Iterable) host.categories.getValue();
            ArrayList arrayList = new ArrayList();
            for (Object obj : list2) {
                if (AdultFilter.isAdult(((LiveCategoryEntity)obj).getName())) {
                    arrayList.add(obj);
                }
            }
            ArrayList arrayList2 = new ArrayList();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                // Ids that N cannot convert are skipped, so those categories never remove
                // channels.
                Long longId = w4.m_2.N(((LiveCategoryEntity)it.next()).getId());
                if (longId != null) {
                    arrayList2.add(longId);
                }
            }
            Set adultCategoryIds = d4.j.A0(arrayList2);
            ArrayList arrayList3 = new ArrayList();
            for (Object next : list) {
                Long categoryId2 = ((LiveChannelEntity)next).getCategoryId();
                // A channel with no category maps to -1 and is kept unless -1 is itself an adult
                // category id.
                long longValue = categoryId2 == null ? -1L : categoryId2;
                if (!adultCategoryIds.contains(longValue)) {
                    arrayList3.add(next);
                }
            }
            list = arrayList3;
        }
        return list;
    }

    public FilteredChannelsContinuation(LiveTvViewModel liveTvViewModel, kotlin.coroutines.Continuation dVar) { super(3, dVar);
        host = liveTvViewModel;
    }
}
