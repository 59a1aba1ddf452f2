/*
 * Builds a map from the id of each watched series episode to the fraction already played, from a
 * snapshot of the watch history. An entry is kept only when its origin is "series_episode" and its
 * duration is positive, and each kept entry becomes position over duration. The result has the
 * id-to-Float shape that the episode mode of ContentAdapter reads from its payload.
 */
package app.series;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.userdata.WatchHistoryRepository;

import kotlin.collections.CollectionsKt;

import com.selvabex.saas.data.db.entities.WatchHistoryEntity;
import com.selvabex.saas.ui.series.SeriesEpisodesActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SeriesEpisodesActivity activity;

    public ProgressLoader(SeriesEpisodesActivity activity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new ProgressLoader(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProgressLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        WatchHistoryRepository watchHistoryRepository = this.activity.history;
        if (watchHistoryRepository != null) {
            // getValue reads the history as it is at this moment; later changes are not seen by
            // this run.
            Iterable iterable = (Iterable) watchHistoryRepository.getWatchHistory().getValue();
            ArrayList arrayList = new ArrayList();
            for (Object next : iterable) {
                if (Intrinsics.areEqual(((WatchHistoryEntity) next).getOrigin(), "series_episode")) {
                    arrayList.add(next);
                }
            }
            ArrayList arrayList2 = new ArrayList();
            for (Object next2 : arrayList) {
                // Entries with zero or negative duration are dropped before the division, so no
                // value can be NaN or infinite.
                if (((WatchHistoryEntity) next2).getDurationMs() > 0) {
                    arrayList2.add(next2);
                }
            }
            // Sized for the filtered count, with a floor of 16.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
            if (capacity < 16) {
                capacity = 16;
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                WatchHistoryEntity next3 = (WatchHistoryEntity) it.next();
                // For example, 30,000 ms of 120,000 gives 0.25, and a position of 130,000 ms
                // clamps to 1.0.
                float progress = ((float) next3.getPositionMs()) / ((float) next3.getDurationMs());
                // Watched fraction, clamped to 0..1
                if (progress < 0.0f) {
                    progress = 0.0f;
                } else if (progress > 1.0f) {
                    progress = 1.0f;
                }
                // A later entry with the same id replaces an earlier one.
                linkedHashMap.put(next3.getEntityId(), new Float(progress));
            }
            return linkedHashMap;
        }
        Intrinsics.throwUninitializedPropertyAccessException("history");
        throw null;
    }
}
