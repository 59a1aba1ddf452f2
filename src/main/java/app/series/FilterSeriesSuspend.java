/*
 * Computes the series grid's list from three inputs: a GridInputs snapshot, the set of favorite
 * series ids and a SortOrder. The class is a four-argument coroutine lambda that SeriesViewModel
 * passes as the combine transform for its gridState flow. Each call to invoke copies the arguments
 * into a fresh instance and runs invokeSuspend at once, which filters and then sorts. The class
 * has no suspension points, so the result is returned directly rather than through the
 * continuation.
 */
package app.series;

import com.selvabex.saas.data.db.entities.SeriesEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import sorting.SeriesComparator;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.text.StringsKt;

public final class FilterSeriesSuspend extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public final SeriesViewModel viewModel;

    public GridInputs inputs;

    public Set favoriteIds;

    public SortOrder sortOrder;

    public FilterSeriesSuspend(SeriesViewModel seriesViewModel, Continuation continuation) {
        super(4, continuation);
        this.viewModel = seriesViewModel;
    }

    @Override
    public final Object invoke(Object inputs, Object set, Object sortOrder, Object continuation) {
        GridInputs gridInputs = (GridInputs) inputs;
        Set favoriteIds = (Set) set;
        SortOrder order = (SortOrder) sortOrder;
        Continuation resumable = (Continuation) continuation;
        // A new instance per emission keeps the three fields of concurrent calls apart; the shared
        // instance only supplies viewModel.
        FilterSeriesSuspend filterSeriesSuspend = new FilterSeriesSuspend(this.viewModel, resumable);
        filterSeriesSuspend.inputs = gridInputs;
        filterSeriesSuspend.favoriteIds = favoriteIds;
        filterSeriesSuspend.sortOrder = order;
        return filterSeriesSuspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        GridInputs gridInputs = this.inputs;
        Set set = this.favoriteIds;
        SortOrder sortOrder2 = this.sortOrder;
        List search = gridInputs.search;
        // A non-null search list wins outright: search results skip the category filter and are
        // only sorted below.
        if (search == null) {
            String catId = "__favorites__";
            // The favorites pseudo-category keeps only series from catSeries whose id is in the
            // favorite set, in catSeries order.
            if (Intrinsics.areEqual(gridInputs.catId, catId)) {
                ArrayList collection = new ArrayList();
                search = collection;
                for (Object _id : gridInputs.catSeries) {
                    if (set.contains(((SeriesEntity) _id).getId())) {
                        collection.add(_id);
                    }
                }
            } else if (Intrinsics.areEqual(gridInputs.catId, "__new__")) {
                ArrayList collection = new ArrayList();
                search = collection;
                for (Object _id : gridInputs.catSeries) {
                    SeriesEntity id = (SeriesEntity) _id;
                    String releaseDate = id.getReleaseDate();
                    if (releaseDate != null) {
                        // The release date is read as epoch seconds. A null or non-numeric value
                        // drops the series. For example, with a stamp of 1,700,000,000, it is kept
                        // only while now minus 1,700,000,000,000 ms is under 604,800,000 ms, which
                        // is seven days.
                        Number t = StringsKt.toLongOrNull(releaseDate);
                        if (t != null && System.currentTimeMillis() - (t.longValue() * (long) 1000) < 7L * 24 * 60 * 60 * 1000) {
                            collection.add(_id);
                        }
                    }
                }
            } else {
                search = gridInputs.catSeries;
            }
        }
        // DEFAULT returns the filtered list as is. The other orders build a new sorted list with
        // sortedWith, leaving the input list untouched.
        switch (sortOrder2) {
            case DEFAULT:
                break;
            case AZ:
                search = CollectionsKt.sortedWith(search, new SeriesComparator(11));
                break;
            case ZA:
                search = CollectionsKt.sortedWith(search, new SeriesComparator(12));
                break;
            case RATING:
                search = CollectionsKt.sortedWith(search, new SeriesComparator(13));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return search;
    }
}
