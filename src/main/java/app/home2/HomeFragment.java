/*
 * Builds the home screen when its view is created and feeds it through two coroutines on the view
 * lifecycle. onCreateView inflates fragment_home. onViewCreated then adds, in code, a header with
 * an avatar initial, a name, a login-type badge and an optional expiry line, plus a hidden hero
 * view and eight poster rows with a series divider. It hides every row and shows the loading view.
 * Hilt wiring runs in onAttach, where the context wrapper is created and storage and repository
 * are injected, and this must happen before onViewCreated reads storage. The view model comes from
 * a ViewModelLazy whose store, extras and factory suppliers all share one lazily built owner.
 */
package app.home2;

import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelLazy;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.saas.R;
import com.selvabex.saas.ui.shell.MainActivity;

import api.EntityFieldSelector;
import app.notifications.NotificationStore;
import app.di.FragmentComponentImpl;
import app.di.ApplicationComponent;
import app.listeners.ViewListener;
import app.settings.SettingsRepository;
import config.AppConfig;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import java.util.Iterator;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

/**
 * Home screen: a greeting header, a movie hero and horizontal rows of movies
 * and series. The rows start hidden while the loading view is shown.
 */
public final class HomeFragment extends fragments.FragmentBase implements GeneratedComponentManager<Object> {
    /**
     * The Hilt wrapper around the host context, created once by initializeComponentContext and
     * returned from getContext and used to clone the layout inflater.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Declared volatile so that the double-checked creation in generatedComponent publishes a
     * fully built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public SettingsRepository storage;
    public NotificationStore repository;
    /**
     * These adapters are built fresh in every onViewCreated. The continue adapter's click handler
     * casts items to ContinueTile, while the movie and series adapters come from the create
     * helpers below.
     */
    public PosterAdapter continueAdapter;
    public PosterAdapter favMoviesAdapter;
    public PosterAdapter favSeriesAdapter;
    public PosterAdapter newMoviesAdapter;
    public PosterAdapter topMoviesAdapter;
    public PosterAdapter latestMoviesAdapter;
    public PosterAdapter topSeriesAdapter;
    public PosterAdapter latestSeriesAdapter;
    public MovieHeroView heroView;
    /**
     * These row views come from createRow and all start GONE. The first row is followed by the
     * other seven and by seriesDivider.
     */
    public View continueRow;
    public View favMoviesRow;
    public View favSeriesRow;
    public View newMoviesRow;
    public View topMoviesRow;
    public View latestMoviesRow;
    public TextView seriesDivider;
    public View topSeriesRow;
    public View latestSeriesRow;
    public View loadingView;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Nothing is built until viewModel is first read, at which point the three suppliers from the
     * constructor are invoked.
     */
    public final ViewModelLazy viewModel;

    public HomeFragment() {
        app.support.OwnerProducer ownerProducer = new app.support.OwnerProducer(2, this);
        // The owner Lazy uses LazyThreadSafetyMode.NONE, so it is not synchronized and should be
        // read from a single thread.
        kotlin.Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new app.support.OwnerProducer(3, ownerProducer));
        kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
        // Kinds 0 and 1 return the owner's store and its creation extras. Both read the same owner
        // Lazy as the factory supplier.
        ViewModelStoreSupplier storeProducer = new ViewModelStoreSupplier(owner, 0);
        ViewModelStoreSupplier extrasProducer = new ViewModelStoreSupplier(owner, 1);
        DefaultFactorySupplier factoryProducer = new DefaultFactorySupplier(this, 0, owner);
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * Wraps the inflater so views inflated for this fragment get Hilt's fragment context wrapper.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The home2_content view in fragment_home must be a LinearLayout, or this cast throws.
        LinearLayout contentView = (LinearLayout) view.findViewById(R.id.home2_content);
        loadingView = view.findViewById(R.id.home2_loading);
        Context context = requireContext();
        // The accent color is reused for the avatar text and ring, the name, and the badge text
        // and border.
        int color = AppConfig.accentColor;

        LinearLayout headerRow = new LinearLayout(context);
        headerRow.setOrientation(LinearLayout.HORIZONTAL);
        headerRow.setGravity(Gravity.CENTER_VERTICAL);
        headerRow.setPadding(toPx(24), toPx(8), toPx(24), toPx(24));

        TextView avatarView = new TextView(context);
        // getStorage() is set here because the fragment lifecycle runs onAttach, and with it
        // inject, before onViewCreated. An empty value is replaced by a fixed label.
        String displayName = getStorage().getCoverUrl();
        if (displayName.length() == 0) displayName = "Example TV";
        // The avatar shows the first letter or digit of the name, upper-cased
        Character initial = null;
        // The loop takes the first letter or digit found. For example, "@sam tv" gives 'S', while
        // a name with no letter or digit leaves initial null.
        for (int i = 0; i < displayName.length(); i++) {
            char ch = displayName.charAt(i);
            if (Character.isLetterOrDigit(ch)) {
                initial = ch;
                break;
            }
        }
        // A null initial falls back to a bullet character.
        String initialText = initial == null ? "\u2022" : String.valueOf(Character.toUpperCase(initial.charValue()));
        avatarView.setText(initialText);
        avatarView.setTextSize(22.0f);
        avatarView.setTextColor(color);
        avatarView.setGravity(Gravity.CENTER);
        // Converts 52 dp to pixels, giving for example 104 px at a density of 2.0. The avatar is
        // square, and the oval shape turns it into a circle.
        int avatarSize = toPx(52);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(avatarSize, avatarSize);
        layoutParams.setMarginEnd(toPx(16));
        avatarView.setLayoutParams(layoutParams);
        GradientDrawable avatarBackground = new GradientDrawable();
        avatarBackground.setShape(GradientDrawable.OVAL);
        avatarBackground.setColor(352321535);
        avatarBackground.setStroke(toPx(2), color);
        avatarView.setBackground(avatarBackground);
        headerRow.addView(avatarView);

        LinearLayout nameColumn = new LinearLayout(context);
        nameColumn.setOrientation(LinearLayout.VERTICAL);
        nameColumn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView welcomeView = new TextView(context);
        welcomeView.setText("Welcome back");
        welcomeView.setTextSize(12.0f);
        welcomeView.setTextColor(-6645094);
        nameColumn.addView(welcomeView);

        TextView nameView = new TextView(context);
        // The same stored value and fallback are read again for the large name line.
        String nameText = getStorage().getCoverUrl();
        if (nameText.length() == 0) nameText = "Example TV";
        nameView.setText(nameText);
        nameView.setTextSize(26.0f);
        nameView.setTextColor(color);
        nameColumn.addView(nameView);

        LinearLayout badgeRow = new LinearLayout(context);
        badgeRow.setOrientation(LinearLayout.HORIZONTAL);
        badgeRow.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams badgeRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        badgeRowParams.topMargin = toPx(6);
        badgeRow.setLayoutParams(badgeRowParams);

        // Maps the stored value to a badge label: mac_address becomes MAC RESTORE, credentials
        // becomes USER LOGIN and activation_code becomes ACTIVATION CODE. Any other value,
        // including empty, shows GUEST.
        String loginType = getStorage().getTitle();
        String loginTypeLabel;
        if (!loginType.equals("mac_address")) {
            if (loginType.equals("credentials")) loginTypeLabel = "USER LOGIN";
            else if (loginType.equals("activation_code")) loginTypeLabel = "ACTIVATION CODE";
            else loginTypeLabel = "GUEST";
        } else {
            loginTypeLabel = "MAC RESTORE";
        }
        TextView loginTypeView = new TextView(context);
        loginTypeView.setText(loginTypeLabel);
        loginTypeView.setTextSize(10.0f);
        loginTypeView.setTextColor(color);
        loginTypeView.setLetterSpacing(0.15f);
        loginTypeView.setTypeface(Typeface.DEFAULT_BOLD);
        loginTypeView.setPadding(toPx(10), toPx(4), toPx(10), toPx(4));
        GradientDrawable badgeBackground = new GradientDrawable();
        badgeBackground.setShape(GradientDrawable.RECTANGLE);
        // A radius much larger than the badge height rounds both ends fully, giving a pill shape.
        badgeBackground.setCornerRadius(999.0f);
        badgeBackground.setColor(584033850);
        badgeBackground.setStroke(toPx(1), color);
        loginTypeView.setBackground(badgeBackground);
        badgeRow.addView(loginTypeView);

        // The expiry text is added only when expireDate holds a non-whitespace character. The
        // settings state is read once for the check and again for the text.
        if (!StringsKt.isBlank(getStorage().getSettingsStateRef().getValue().expireDate)) {
            TextView expiryView = new TextView(context);
            expiryView.setText("  \u2022  Expires " + getStorage().getSettingsStateRef().getValue().expireDate);
            expiryView.setTextSize(12.0f);
            expiryView.setTextColor(-6645094);
            badgeRow.addView(expiryView);
        }
        nameColumn.addView(badgeRow);
        headerRow.addView(nameColumn);
        contentView.addView(headerRow);

        // The hero view starts GONE and is added straight after the header, so it sits above every
        // row.
        MovieHeroView movieHeroView = new MovieHeroView(requireContext());
        movieHeroView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        movieHeroView.setVisibility(View.GONE);
        heroView = movieHeroView;
        contentView.addView(movieHeroView);

        // The continue adapter uses click kind 2, which opens the movie detail screen with the
        // tile's id.
        continueAdapter = new PosterAdapter(new EntityFieldSelector(7), new EntityFieldSelector(8), new EntityFieldSelector(9), new HomeItemClickHandler(this, 2));
        favMoviesAdapter = createMovieAdapter();
        favSeriesAdapter = createSeriesAdapter();
        newMoviesAdapter = createMovieAdapter();
        topMoviesAdapter = createMovieAdapter();
        latestMoviesAdapter = createMovieAdapter();
        topSeriesAdapter = createSeriesAdapter();
        latestSeriesAdapter = createSeriesAdapter();

        // createRow uses contentView only for layout params and does not attach the row. The
        // addView calls below therefore set the on-screen order independently of the order of
        // creation.
        continueRow = createRow(contentView, "Continue Watching", continueAdapter);
        favMoviesRow = createRow(contentView, "Favorite Movies", favMoviesAdapter);
        newMoviesRow = createRow(contentView, "New Movies", newMoviesAdapter);
        topMoviesRow = createRow(contentView, "Top Rated Movies", topMoviesAdapter);
        latestMoviesRow = createRow(contentView, "Latest Movies", latestMoviesAdapter);

        TextView divider = new TextView(requireContext());
        divider.setText("SERIES");
        divider.setTextSize(12.0f);
        divider.setLetterSpacing(0.25f);
        divider.setTextColor(-3168710);
        divider.setPadding(toPx(24), toPx(24), toPx(24), toPx(8));
        seriesDivider = divider;
        favSeriesRow = createRow(contentView, "Favorite Series", favSeriesAdapter);
        topSeriesRow = createRow(contentView, "Top Rated Series", topSeriesAdapter);
        latestSeriesRow = createRow(contentView, "Latest Series", latestSeriesAdapter);

        // The screen order is continue, favorite movies, new, top rated and latest movies, then
        // the divider, then favorite, top rated and latest series.
        contentView.addView(continueRow);
        contentView.addView(favMoviesRow);
        contentView.addView(newMoviesRow);
        contentView.addView(topMoviesRow);
        contentView.addView(latestMoviesRow);
        contentView.addView(seriesDivider);
        contentView.addView(favSeriesRow);
        contentView.addView(topSeriesRow);
        contentView.addView(latestSeriesRow);

        // Hides all nine views, covering the eight rows and the divider, while the loading view is
        // shown. The hero view was already set GONE.
        Iterator rows = CollectionsKt.listOf(new View[]{continueRow, favMoviesRow, favSeriesRow, newMoviesRow, topMoviesRow, latestMoviesRow, seriesDivider, topSeriesRow, latestSeriesRow}).iterator();
        while (rows.hasNext()) {
            View rowView = (View) rows.next();
            rowView.setVisibility(View.GONE);
        }
        loadingView.setVisibility(View.VISIBLE);

        View headerButton = view.findViewById(R.id.home2_header);
        TextView bellView = (TextView) headerButton.findViewById(R.id.home2_bell);
        headerButton.setOnClickListener(new ViewListener(3, this));
        // tab_home may be missing from the layout, so focus is linked upward only when it exists.
        // The downward link from the header is set either way.
        View homeTab = view.findViewById(R.id.tab_home);
        if (homeTab != null) {
            homeTab.setNextFocusUpId(R.id.home2_header);
        }
        headerButton.setNextFocusDownId(R.id.tab_home);

        // Both coroutines run in the view lifecycle owner's scope, so they are cancelled when the
        // view is destroyed and restarted with a fresh view. The first also receives the bell
        // TextView.
        coroutines.CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new NotificationsCollector(this, bellView, null), 3);
        coroutines.CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new StateCollector(this, null), 3);
    }

    /**
     * Inflates item_home_list_row without attaching it, then sets its title and gives its list a
     * horizontal LinearLayoutManager. Six off-screen item views are kept before recycling, which
     * makes scrolling back cheaper.
     */
    public final View createRow(LinearLayout parent, String title, RecyclerView.Adapter adapter) {
        View row = LayoutInflater.from(requireContext()).inflate(R.layout.item_home_list_row, parent, false);
        ((TextView) row.findViewById(R.id.home_row_title)).setText(title);
        RecyclerView recyclerView = (RecyclerView) row.findViewById(R.id.home_row_list);
        recyclerView.setAdapter(adapter);
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setItemViewCacheSize(6);
        return row;
    }

    /**
     * Converts dp to px by multiplying by the display density and truncating. For example, 24 at
     * density 1.5 gives 36, and 5 at density 1.5 gives 7 because 7.5 is truncated.
     */
    public final int toPx(int i) {
        return (int) (i * getResources().getDisplayMetrics().density);
    }

    public final SettingsRepository getStorage() {
        return storage;
    }

    /**
     * Runs only while componentContext is null, so the wrapper and flag are fixed by the first
     * call. It uses super.getContext() to avoid re-entering this class's getContext override,
     * which itself calls this method.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injection happens only once. storage and repository stay null until either onAttach runs, so
     * getStorage() returns null before then.
     */
    public final void inject() {
        // Both onAttach overloads call this, and androidx's onAttach(Context) also calls
        // onAttach(Activity) when the host is an activity. The flag therefore keeps injection to a
        // single pass.
        if (!injected) {
            injected = true;
            // The generated component must be a FragmentComponentImpl. Both providers are taken
            // from its singleton component.
            ApplicationComponent singletonComponent = ((FragmentComponentImpl) generatedComponent()).singletonComponent;
            storage = singletonComponent.storageProvider.get();
            repository = singletonComponent.contentRepositoryProvider.get();
        }
    }

    /**
     * Each call builds a new adapter, so the four movie rows never share one. Click kind 0 opens
     * the movie detail screen with the movie's id.
     */
    public final PosterAdapter createMovieAdapter() {
        return new PosterAdapter(new EntityFieldSelector(10), new EntityFieldSelector(2), new EntityFieldSelector(3), new HomeItemClickHandler(this, 0));
    }

    /**
     * Click kind 1 opens the series episodes screen with the series id and title.
     */
    public final PosterAdapter createSeriesAdapter() {
        return new PosterAdapter(new EntityFieldSelector(4), new EntityFieldSelector(5), new EntityFieldSelector(6), new HomeItemClickHandler(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking builds the manager at most once, even when called from several
        // threads, and only the first caller pays for the lock.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory. DefaultFactorySupplier kind 0
        // falls back to this result when the owner offers no factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // While detached, super.getContext() is null, and null is returned unless the fix flag is
        // disabled. Otherwise the wrapper is returned, and it is built on first use.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // The wrapper is never rebuilt, so attaching to a different activity than the one it was
        // made for fails this precondition.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);
        initializeComponentContext();
        inject();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment container adds the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_home, group, false);
    }
}
