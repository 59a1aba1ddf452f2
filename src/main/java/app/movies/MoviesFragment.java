/*
 * Hosts the movies screen: a movie grid beside a sidebar of categories with a search header,
 * backed by MoviesViewModel. onViewCreated sizes the grid, wires both RecyclerViews with adapters
 * and D-pad focus links, and resets both search queries in the view model. It then starts
 * MoviesStateObserver, which receives the adapters and views to update. The remaining members
 * connect the fragment to Hilt through a wrapped context, a lazily built component and a one-time
 * injection on attach.
 */
package app.movies;

import dagger.hilt.internal.GeneratedComponentManager;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.FragmentComponentImpl;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import navigation.GridKeyState;

import com.selvabex.saas.R;
import com.selvabex.saas.ui.shell.MainActivity;
import com.selvabex.saas.ui.widgets.EmptyStateView;
import com.selvabex.saas.ui.widgets.SidebarPanelHeader;

public final class MoviesFragment extends fragments.FragmentBase implements GeneratedComponentManager<Object> {
    /**
     * Declared volatile so that the double-checked creation in generatedComponent publishes a
     * fully built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean contextInjected;
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    /**
     * Resolved on the first getViewModel call; the owner lazy uses LazyThreadSafetyMode.NONE, so
     * its first access is not synchronized.
     */
    public final androidx.lifecycle.ViewModelLazy viewModel;

    public MoviesFragment() {
        app.support.OwnerProducer fragmentProducer = new app.support.OwnerProducer(7, this);
        kotlin.Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new app.support.OwnerProducer(8, fragmentProducer));
        // ViewModelLazy takes the class, then suppliers for the store, the factory and the
        // creation extras. The store and extras suppliers read the same ownerLazy, so both refer
        // to one owner.
        this.viewModel = new androidx.lifecycle.ViewModelLazy(Reflection.getOrCreateKotlinClass(MoviesViewModel.class), new app.home2.ViewModelStoreSupplier(ownerLazy, 4), new app.home2.DefaultFactorySupplier(this, 2, ownerLazy), new app.home2.ViewModelStoreSupplier(ownerLazy, 5));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the Hilt context wrapper gives views inflated from this inflater the
        // fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        int spanCount;
        Intrinsics.checkNotNullParameter(view, "view");
        // Portrait always gives 3 columns. Landscape gives 6 from 1280dp wide, 5 from 960dp and
        // otherwise 4; for example, 1024dp gives 5 and 800dp gives 4.
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        int screenWidthDp = getResources().getConfiguration().screenWidthDp;
        if (!isLandscape) {
            spanCount = 3;
        } else if (screenWidthDp >= 1600 || screenWidthDp >= 1280) {
            spanCount = 6;
        } else if (screenWidthDp >= 960) {
            spanCount = 5;
        } else {
            spanCount = 4;
        }
        RecyclerView rvGrid = (RecyclerView) view.findViewById(R.id.rv_grid);
        RecyclerView rvCategories = (RecyclerView) view.findViewById(R.id.rv_categories);
        SidebarPanelHeader sidebarHeader = (SidebarPanelHeader) view.findViewById(R.id.sidebar_header);
        EmptyStateView emptyState = (EmptyStateView) view.findViewById(R.id.empty_state);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        sidebarHeader.setLabel("MOVIES");
        sidebarHeader.setIcon(R.drawable.ic_movie);
        sidebarHeader.setSearchHint("Search categories or movies…");
        sidebarHeader.setOnHomeTap(new ViewFocusAction(this, 0));
        Intrinsics.checkNotNull(rvGrid);
        MovieAdapter gridAdapter = new MovieAdapter(new MovieScreenCallback(this, 0), new GridKeyState(rvGrid, new RecyclerFocusAction(rvCategories, 0)));
        rvGrid.setAdapter(gridAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), spanCount);
        // Prefetches two rows and caches four rows of item views; with 5 columns that is 10 and 20
        // items.
        gridLayoutManager.setInitialPrefetchItemCount(spanCount * 2);
        gridLayoutManager.setItemPrefetchEnabled(true);
        rvGrid.setLayoutManager(gridLayoutManager);
        rvGrid.setHasFixedSize(true);
        rvGrid.setItemViewCacheSize(spanCount * 4);
        // A null animator turns off change animations, so rebound items are not cross-faded.
        rvGrid.setItemAnimator(null);
        rvGrid.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Together with setNextFocusRightId on the categories list, this links the two lists for
        // D-pad left and right moves.
        rvGrid.setNextFocusLeftId(R.id.rv_categories);
        CategoryAdapter categoryAdapter = new CategoryAdapter(new MovieScreenCallback(this, 1), new MovieScreenCallback(this, 2), new HeaderFocusAction(sidebarHeader, 0), new ViewFocusAction(this, 1), null, 16);
        rvCategories.setAdapter(categoryAdapter);
        rvCategories.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvCategories.setHasFixedSize(true);
        rvCategories.setItemAnimator(null);
        rvCategories.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rvCategories.setNextFocusRightId(R.id.rv_grid);
        EditText searchField = sidebarHeader.searchField;
        CharSequence text = searchField.getText();
        // Any text restored into the field is cleared, only when present, before the search
        // callback is installed.
        if (text != null && text.length() > 0) {
            searchField.setText("");
        }
        MutableStateFlow searchState = getViewModel().categoryQuery;
        searchState.getClass();
        // Both queries are reset to empty so the screen starts unfiltered each time its view is
        // created, matching the cleared field.
        searchState.setValue("");
        MutableStateFlow queryState = getViewModel().searchQuery;
        queryState.getClass();
        queryState.setValue("");
        sidebarHeader.setOnSearchChanged(new MovieScreenCallback(this, 3));
        SidebarPanelHeader.bind(sidebarHeader, new MovieScreenCallback(this, 4));
        // Running in the view lifecycle's scope cancels the observer when the view is destroyed,
        // so it stops updating those views.
        coroutines.CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new MoviesStateObserver(this, categoryAdapter, sidebarHeader, rvCategories, gridAdapter, progressBar, emptyState, rvGrid, null), 3);
    }

    public final MoviesViewModel getViewModel() {
        return (MoviesViewModel) this.viewModel.getValue();
    }

    public final void ensureContextInjected() {
        // The wrapper is built only once; contextInjected records whether the Hilt get-context fix
        // is disabled, and getContext consults it.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The second null test inside the lock stops two threads from each creating a manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's factory so that view models with injected
        // constructors can be created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // When there is no base context and the flag is false, this returns null instead of a
        // wrapper around a missing context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureContextInjected();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // Throws IllegalStateException if a wrapper already exists for a different activity, which
        // happens when the fragment is re-attached elsewhere.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextInjected();
        // injected is shared with the other onAttach, so injection runs once whichever attach path comes first.
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponentImpl) generatedComponent()).singletonComponent.settingsRepositoryProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextInjected();
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponentImpl) generatedComponent()).singletonComponent.settingsRepositoryProvider.get();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_movies, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }
}
