/*
 * Coroutine body that starts two child coroutines in the caller's scope: one binds the category
 * sidebar and header, the other binds the movie list with its progress bar and empty view. invoke
 * goes through create, which copies every view and adapter reference into a new instance and keeps
 * the scope in result, then runs invokeSuspend on that copy. The body has no suspension point of
 * its own and returns Unit once both launches have been issued.
 */
package app.movies;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.saas.ui.widgets.EmptyStateView;
import com.selvabex.saas.ui.widgets.SidebarPanelHeader;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadScreenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope set by create; invokeSuspend casts it back, so it must be a scope.
     */
    public Object result;
    public final MoviesFragment host;
    public final CategoryAdapter listController;
    public final SidebarPanelHeader header;
    public final RecyclerView recyclerView;
    public final MovieAdapter callbacks;
    public final ProgressBar progressBar;
    public final EmptyStateView emptyView;
    public final RecyclerView itemsRecyclerView;

    public LoadScreenCoroutine(MoviesFragment moviesFragment, CategoryAdapter categoryAdapter, SidebarPanelHeader sidebarPanelHeader, RecyclerView recyclerView, MovieAdapter movieAdapter, ProgressBar progressBar, EmptyStateView emptyStateView, RecyclerView recyclerView2, kotlin.coroutines.Continuation completion) {
        // Arity 2 matches the scope and continuation passed to invoke.
        super(2, completion);
        this.host = moviesFragment;
        this.listController = categoryAdapter;
        this.header = sidebarPanelHeader;
        this.recyclerView = recyclerView;
        this.callbacks = movieAdapter;
        this.progressBar = progressBar;
        this.emptyView = emptyStateView;
        this.itemsRecyclerView = recyclerView2;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy is made through create and run. The value from invokeSuspend is discarded
        // and unit is returned.
        LoadScreenCoroutine coroutine = (LoadScreenCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        SidebarPanelHeader sidebarPanelHeader = this.header;
        RecyclerView recyclerView = this.recyclerView;
        LoadScreenCoroutine coroutine = new LoadScreenCoroutine(this.host, this.listController, sidebarPanelHeader, recyclerView, this.callbacks, this.progressBar, this.emptyView, this.itemsRecyclerView, completion);
        // The scope argument is kept in result so invokeSuspend can launch the children into it.
        coroutine.result = obj;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in is rethrown before either child is launched.
        ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.result;
        // The sidebar child gets the category adapter, header and first recycler. The movies child
        // below gets the movie adapter, progress bar, empty view and second recycler, so the two
        // share only the fragment.
        coroutines.CoroutineBuilders.launch(scope, null, null, new BindSidebarCoroutine(this.host, this.listController, this.header, this.recyclerView, null), 3);
        ProgressBar progressBar = this.progressBar;
        coroutines.CoroutineBuilders.launch(scope, null, null, new BindMoviesCoroutine(this.host, this.callbacks, progressBar, this.emptyView, this.itemsRecyclerView, null), 3);
        return Unit.INSTANCE;
    }
}
