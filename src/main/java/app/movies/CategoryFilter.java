/*
 * Suspend lambda that combines a category list and a search query into a filtered list. Variant 0
 * handles movie categories and any other variant handles series categories. invoke never suspends:
 * it builds a fresh instance with the matching variant, stores both arguments in that instance's
 * fields and runs invokeSuspend at once. Each call therefore works on its own items and query,
 * never on this instance's fields.
 */
package app.movies;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.selvabex.saas.data.db.entities.MovieCategoryEntity;
import com.selvabex.saas.data.db.entities.SeriesCategoryEntity;

import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class CategoryFilter extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public List items;
    public String query;
    public final int variant;

    public CategoryFilter(int arity, kotlin.coroutines.Continuation completion, int variant) {
        super(arity, completion);
        this.variant = variant;
    }

    public final Object invoke(Object items2, Object query2, Object continuation) {
        if (this.variant != 0) {
            CategoryFilter helper = new CategoryFilter(3, (kotlin.coroutines.Continuation) continuation, 1);
            helper.items = (List) items2;
            helper.query = (String) query2;
            return helper.invokeSuspend(Unit.INSTANCE);
        }
        CategoryFilter helper2 = new CategoryFilter(3, (kotlin.coroutines.Continuation) continuation, 0);
        helper2.items = (List) items2;
        helper2.query = (String) query2;
        return helper2.invokeSuspend(Unit.INSTANCE);
    }

    // Keeps the categories whose name contains the query, ignoring case; an empty query keeps all.
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0: {
                // Rethrows if result carries a failure; on the direct path from invoke the result
                // is Unit, so this check passes.
                ResultKt.throwOnFailure(result);
                Iterable categories = this.items;
                String query = this.query;
                // An empty query returns the incoming list object itself, not a copy.
                if (query.length() != 0) {
                    ArrayList filtered = new ArrayList<>();
                    for (Object category : categories) {
                        String name = ((MovieCategoryEntity) category).getName();
                        // A null name becomes empty, so a category with no name is dropped
                        // whenever the query is non-empty.
                        if (name == null) {
                            name = "";
                        }
                        // The third argument true makes matching ignore case: the query "act"
                        // keeps "Action" and "ACTION 4K" but not "Drama".
                        if (StringsKt.contains(name, query, true)) {
                            filtered.add(category);
                        }
                    }
                    categories = filtered;
                }
                return categories;
            }
            default: {
                ResultKt.throwOnFailure(result);
                Iterable categories = this.items;
                String query = this.query;
                if (query.length() != 0) {
                    ArrayList filtered = new ArrayList<>();
                    for (Object category : categories) {
                        // Same rule as variant 0, except that items are cast to
                        // SeriesCategoryEntity; the cast only runs when the query is non-empty.
                        String name = ((SeriesCategoryEntity) category).getName();
                        if (name == null) {
                            name = "";
                        }
                        if (StringsKt.contains(name, query, true)) {
                            filtered.add(category);
                        }
                    }
                    categories = filtered;
                }
                return categories;
            }
        }
    }
}
