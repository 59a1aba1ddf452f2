/*
 * Suspend lambda of four arguments with three behaviours chosen by variant. Variants 0 and 1 pack
 * their arguments into a movies or series GridInputs, and any other variant selects the live
 * channels of one category. As in CategoryFilter, invoke builds a fresh instance per call, stores
 * the arguments in it and runs invokeSuspend directly without suspending.
 */
package app.movies;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.selvabex.saas.data.db.entities.LiveCategoryEntity;
import com.selvabex.saas.data.db.entities.LiveChannelEntity;

import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LiveCategoryFilter extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public List channels;
    public List categories;
    public Object categoryId;
    public final int variant;

    public LiveCategoryFilter(int arity, kotlin.coroutines.Continuation completion, int variant) {
        super(arity, completion);
        this.variant = variant;
    }

    public final Object invoke(Object cats, Object selectedId, Object search, Object continuation) {
        if (this.variant != 0) {
            if (this.variant != 1) {
                // Here the second argument is the selected id as a Long and the third is the
                // category list, a different order from variants 0 and 1.
                LiveCategoryFilter helper = new LiveCategoryFilter(4, (kotlin.coroutines.Continuation) continuation, 2);
                helper.channels = (List) cats;
                helper.categoryId = (Long) selectedId;
                helper.categories = (List) search;
                return helper.invokeSuspend(Unit.INSTANCE);
            }
            // For variants 0 and 1, the three arguments go in order into the GridInputs
            // constructor; for the movies type that means catMovies, search and catId.
            LiveCategoryFilter helper2 = new LiveCategoryFilter(4, (kotlin.coroutines.Continuation) continuation, 1);
            helper2.channels = (List) cats;
            helper2.categories = (List) selectedId;
            helper2.categoryId = (String) search;
            return helper2.invokeSuspend(Unit.INSTANCE);
        }
        LiveCategoryFilter helper3 = new LiveCategoryFilter(4, (kotlin.coroutines.Continuation) continuation, 0);
        helper3.channels = (List) cats;
        helper3.categories = (List) selectedId;
        helper3.categoryId = (String) search;
        return helper3.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0: {
                // Rethrows a failed result; from invoke the result is always Unit.
                ResultKt.throwOnFailure(result);
                List channels = this.channels;
                List categories = this.categories;
                String categoryId = (String) this.categoryId;
                return new GridInputs(channels, categories, categoryId);
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                List channels = this.channels;
                List categories = this.categories;
                String categoryId = (String) this.categoryId;
                // Same fields as variant 0, passed to the series package's GridInputs instead.
                return new app.series.GridInputs(channels, categories, categoryId);
            }
            default: {
                ResultKt.throwOnFailure(result);
                Iterable channels = this.channels;
                Long categoryId = (Long) this.categoryId;
                List categories = this.categories;
                // Without a selection, fall back to the first category's id.
                if (categoryId == null) {
                    // Example: with no selection and a first category whose id is "12", categoryId
                    // becomes 12. An id of "abc", a null id or an empty category list all leave it
                    // null.
                    LiveCategoryEntity firstCategory = (LiveCategoryEntity) CollectionsKt.firstOrNull(categories);
                    if (firstCategory != null) {
                        String id = firstCategory.getId();
                        if (id != null) {
                            categoryId = StringsKt.toLongOrNull(id);
                        } else {
                            categoryId = null;
                        }
                    } else {
                        categoryId = null;
                    }
                }
                Object filtered;
                // With no usable id, the constant EmptyList.INSTANCE is returned instead of a filtered list.
                if (categoryId == null) {
                    filtered = EmptyList.INSTANCE;
                } else {
                    ArrayList list = new ArrayList<>();
                    for (Object channel : channels) {
                        // Matching uses equals, so a channel is kept only when getCategoryId
                        // returns a value equal to this Long. Kept channels stay in their input
                        // order.
                        if (Intrinsics.areEqual(((LiveChannelEntity) channel).getCategoryId(), categoryId)) {
                            list.add(channel);
                        }
                    }
                    filtered = list;
                }
                return filtered;
            }
        }
    }
}
