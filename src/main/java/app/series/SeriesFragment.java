/*
 * Builds the series screen: a sidebar header with search, a category list and a series grid. All
 * three are driven by a SeriesViewModel obtained lazily through ViewModelLazy. onViewCreated
 * clears any search, wires adapters, layout managers and focus links, then launches
 * BindContentCoroutine on the view lifecycle. It then feeds view model state into the adapters,
 * progress bar and empty state. The rest follows Hilt's fragment pattern: a wrapped context, a
 * check on reattachment and a lazily built component.
 */
package app.series;

import app.di2.ActivityComponentHolder;
import app.di2.InflaterContextWrapper;
import app.home2.DefaultFactorySupplier;
import app.home2.ViewModelStoreSupplier;
import app.movies.CategoryAdapter;
import app.movies.HeaderFocusAction;
import app.movies.RecyclerFocusAction;
import app.support.OwnerProducer;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.saas.R;
import com.selvabex.saas.ui.shell.MainActivity;
import com.selvabex.saas.ui.widgets.EmptyStateView;
import com.selvabex.saas.ui.widgets.SidebarPanelHeader;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.Lazy;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import navigation.GridKeyState;

public final class SeriesFragment extends fragments.FragmentBase implements GeneratedComponentManager<Object> {
    public final ViewModelLazy viewModelLazy;

    public SeriesFragment() {
        OwnerProducer ownerProducer = new OwnerProducer(11, this);
        // LazyThreadSafetyMode.NONE does no locking, so the store owner must be resolved from one
        // thread.
        Lazy storeOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(12, ownerProducer));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SeriesViewModel.class);
        ViewModelStoreSupplier storeSupplier = new ViewModelStoreSupplier(storeOwner, 6);
        ViewModelStoreSupplier extrasSupplier = new ViewModelStoreSupplier(storeOwner, 7);
        DefaultFactorySupplier factorySupplier = new DefaultFactorySupplier(this, 4, storeOwner);
        // The view model is created or fetched only when getValue is first called, through
        // getViewModel.
        this.viewModelLazy = new ViewModelLazy(viewModelClass, storeSupplier, factorySupplier, extrasSupplier);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        boolean isLandscape = this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        int screenWidthDp = this.getResources().getConfiguration().screenWidthDp;
        // Landscape spans depend on width: at 1280 dp or more there are 6 columns, at 960–1279
        // there are 5 and below that 4. Portrait always uses 3; for example, a landscape width of
        // 1000 dp gives 5.
        int spanCount = isLandscape ? (screenWidthDp >= 1280 ? 6 : (screenWidthDp >= 960 ? 5 : 4)) : 3;
        RecyclerView gridSeries = (RecyclerView)view.findViewById(R.id.rv_grid);
        RecyclerView catSeries = (RecyclerView)view.findViewById(R.id.rv_categories);
        SidebarPanelHeader series = (SidebarPanelHeader)view.findViewById(R.id.sidebar_header);
        EmptyStateView emptySeries = (EmptyStateView)view.findViewById(R.id.empty_state);
        ProgressBar progSeries = (ProgressBar)view.findViewById(R.id.progress_bar);

        // Header
        series.setLabel("SERIES");
        series.setIcon(R.drawable.ic_series);
        series.setSearchHint("Search categories or series…");
        series.setOnHomeTap(new FocusOrFinishAction(this, 0));
        EditText searchField = series.searchField;
        CharSequence text = searchField.getText();
        // A leftover query in the field is cleared so the text matches the emptied query flows
        // below.
        if (text != null && text.length() > 0) {
            searchField.setText("");
        }

        // Reset the search state
        MutableStateFlow categoryQuery = this.getViewModel().categoryQuery;
        // Both queries become empty text, as the cleared field shows.
        categoryQuery.setValue("");
        MutableStateFlow searchQuery = this.getViewModel().searchQuery;
        searchQuery.setValue("");

        series.setOnSearchChanged(new ScreenCallbacks(this, 0));
        SidebarPanelHeader.bind(series, new ScreenCallbacks(this, 1));

        // Series grid adapter
        GridKeyState keyHandler = new GridKeyState(gridSeries, new RecyclerFocusAction(catSeries, 1));
        ScreenCallbacks seriesBinder = new ScreenCallbacks(this, 2);
        ContentAdapter seriesAdapter = new ContentAdapter(seriesBinder, keyHandler);
        gridSeries.setAdapter(seriesAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), spanCount);
        // The prefetch covers two rows and the view cache four rows; with 5 spans that is 10 and
        // 20 items.
        gridLayoutManager.setInitialPrefetchItemCount(spanCount * 2);
        gridLayoutManager.setItemPrefetchEnabled(true);
        gridSeries.setLayoutManager(gridLayoutManager);
        gridSeries.setHasFixedSize(true);
        gridSeries.setItemViewCacheSize(spanCount * 4);
        // A null item animator makes list replacements show without change animations.
        gridSeries.setItemAnimator(null);
        gridSeries.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Moving focus left from the grid goes to the categories, and the category list sends
        // right-focus back to the grid below.
        gridSeries.setNextFocusLeftId(R.id.rv_categories);

        // Category list adapter
        ScreenCallbacks catClick  = new ScreenCallbacks(this, 3);
        ScreenCallbacks catFocus  = new ScreenCallbacks(this, 4);
        CategoryAdapter catAdapter = new CategoryAdapter(catClick, catFocus,
                new HeaderFocusAction(series, 1), new FocusOrFinishAction(this, 1), null, 16);
        catSeries.setAdapter(catAdapter);
        catSeries.setLayoutManager(new LinearLayoutManager(requireContext()));
        catSeries.setHasFixedSize(true);
        catSeries.setItemAnimator(null);
        catSeries.setOverScrollMode(View.OVER_SCROLL_NEVER);
        catSeries.setNextFocusRightId(R.id.rv_grid);

        // Bind the view model state to the views
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), null, null,
                new BindContentCoroutine(this, catAdapter, series, catSeries, seriesAdapter, progSeries, emptySeries, gridSeries, null), 3);
    }

    public final SeriesViewModel getViewModel() {
        return (SeriesViewModel)viewModelLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater i, ViewGroup parent, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(i, "i");
        // The movies layout is reused; onViewCreated needs it to hold the grid, category list,
        // header, empty state and progress bar ids it looks up.
        View view = i.inflate(R.layout.fragment_movies, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return view;
    }

    // Inflate with the context wrapper.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater in the wrapper context makes every view inflated by this fragment
        // see that context.
        return base.cloneInContext(new InflaterContextWrapper(base, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one so injected view models can be built.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The field is volatile for the double-checked locking in generatedComponent.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * When true, getContext keeps returning the wrapper even once the base context is null.
     */
    public boolean contextInjected;
    public InflaterContextWrapper contextWrapper;

    public final void injectIfNeeded() {
        // The wrapper is created once, on first attach, around the base context.
        if (contextWrapper == null) {
            contextWrapper = new InflaterContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // This returns null while detached unless contextInjected is set.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        injectIfNeeded();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean isContextCorrect;
        super.onAttach(activity);
        // A wrapper left from an earlier attach must unwrap to this same activity; otherwise
        // checkState throws with the message below.
        if (this.contextWrapper != null && ActivityComponentHolder.unwrapContext(this.contextWrapper) != activity) {
            isContextCorrect = false;
        } else {
            isContextCorrect = true;
        }
        Preconditions.checkState(isContextCorrect, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
        // The injected flag keeps the injection step to the first attach only.
        if (!this.injected) {
            this.injected = true;
            // Component lookup for injection
            ((SeriesFragmentInjector)this.generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);
        this.injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            // Component lookup for injection
            ((SeriesFragmentInjector)this.generatedComponent()).getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The null check is repeated inside the lock so two threads cannot each build a component
        // holder.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
