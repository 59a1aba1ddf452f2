/*
 * Suspend lambda that merges two upstream values into one result. Mode 0 turns a nullable selected
 * category id and a category list into a Long id. Any other mode pairs a list with a set. invoke
 * builds a fresh instance for each call, stores both arguments, and runs invokeSuspend
 * synchronously. Neither branch suspends.
 */
package app.livetv;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.selvabex.saas.data.db.entities.LiveCategoryEntity;

import java.util.List;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * Mode 0 resolves the selected category id, falling back to the first category's id;
 * any other mode pairs the list with the set.
 */
public final class CategoryLookupContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Holds the Long selected id in mode 0 and the Set otherwise, so the cast applied to it
     * depends on mode.
     */
    public Object key;
    /**
     * In both modes this holds the list argument.
     */
    public List categories;
    public final int mode;

    /**
     * Each call makes a new arity-3 instance with the same mode, stores the arguments and runs invokeSuspend
     * right away.
     */
    @Override
    public final Object invoke(Object first, Object second, Object completion) {
        switch(this.mode) {
            case 0: {
                Long selectedId = (Long)first;
                List list = (List)second;
                // Arity 3 matches the three invoke parameters; the new instance keeps this
                // instance's mode.
                CategoryLookupContinuation continuation = new CategoryLookupContinuation(3, ((kotlin.coroutines.Continuation)completion), 0);
                continuation.key = selectedId;
                continuation.categories = list;
                return continuation.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                List list = (List)first;
                Set set = (Set)second;
                CategoryLookupContinuation continuation = new CategoryLookupContinuation(3, ((kotlin.coroutines.Continuation)completion), 1);
                continuation.categories = list;
                continuation.key = set;
                return continuation.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch(this.mode) {
            case 0: {
                ResultKt.throwOnFailure(result);
                Long categoryId = (Long)this.key;
                List list = this.categories;
                // A selected id that is not null is returned as is, even if no category in the
                // list has that id.
                if(categoryId == null) {
                    LiveCategoryEntity first = (LiveCategoryEntity)CollectionsKt.firstOrNull(list);
                    if(first != null) {
                        String id = first.getId();
                        if(id != null) {
                            // Example: with no selection and a first category id of "12", the
                            // result is 12L. An id such as "abc", a null id, or an empty list all
                            // give null.
                            return StringsKt.toLongOrNull(id);
                        }
                    }
                    categoryId = null;
                }
                return categoryId;
            }
            default: {
                ResultKt.throwOnFailure(result);
                // Any mode other than 0 wraps the list and set together in one Pair.
                List list = this.categories;
                Set set = (Set)this.key;
                return new kotlin.Pair(list, set);
            }
        }
    }

    /**
     * arity goes to SuspendLambda; invoke always passes 3.
     */
    public CategoryLookupContinuation(int arity, kotlin.coroutines.Continuation completion, int mode) {
        super(arity, completion);
        this.mode = mode;
    }
}
