/*
 * Shows one featured movie from items at selectedIndex: a backdrop image, title, rating, year,
 * first genre and a row of selection chips. bindMovie reads both fields, so callers set items and
 * selectedIndex and then call it. An index with no item hides the view. The image is loaded
 * through a Glide request manager tied to the hosting fragment or activity, so the load follows
 * that lifecycle. A pending job is cancelled when the view leaves the window.
 */
package app.home2;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.selvabex.saas.R;
import com.selvabex.saas.data.db.entities.MovieEntity;
import com.selvabex.saas.ui.shell.MainActivity;
import com.google.android.material.button.MaterialButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import manager.RequestManagerRetriever;
import androidx.collection.ArrayMap;
import kotlinx.coroutines.CoroutineScope;
import text.Strings;

import java.util.List;

public final class MovieHeroView extends FrameLayout {
    /**
     * Index into items; a value outside the list hides the whole view on the next bindMovie. Click
     * listeners also read it to pick the movie at click time.
     */
    public int selectedIndex;
    /**
     * Cancelled in onDetachedFromWindow if set.
     */
    public Job pendingRequest;
    public List items = EmptyList.INSTANCE;
    public final CoroutineScope scope;
    public final ImageView backdropView;
    public final TextView titleView;
    public final TextView ratingView;
    public final TextView yearView;
    public final TextView genreView;
    public final MaterialButton playButton;
    public final MaterialButton infoButton;
    public final LinearLayout chipContainer;

    public MovieHeroView(Context context) {
        super(context, null);
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        // Inflated with attachToRoot true, so the layout's views become children of this
        // FrameLayout and the lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.view_movie_hero, this, true);
        this.backdropView = (ImageView) findViewById(R.id.heroBackdrop);
        this.titleView = (TextView) findViewById(R.id.heroTitle);
        this.ratingView = (TextView) findViewById(R.id.heroRating);
        this.yearView = (TextView) findViewById(R.id.heroYear);
        this.genreView = (TextView) findViewById(R.id.heroGenre);
        this.playButton = (MaterialButton) findViewById(R.id.heroPlayButton);
        // The info button is looked up by the heroFavoriteButton id.
        this.infoButton = (MaterialButton) findViewById(R.id.heroFavoriteButton);
        this.chipContainer = (LinearLayout) findViewById(R.id.heroChipContainer);
    }

    public final void bindMovie() {
        List items = this.items;
        // getOrNull returns null for a negative index or one past the end, e.g. index 3 on a
        // 3-item list.
        MovieEntity movieEntityOrNull = (MovieEntity) CollectionsKt.getOrNull(items, this.selectedIndex);
        if (movieEntityOrNull == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        String displayName = movieEntityOrNull.getDisplayName();
        String title = displayName == null ? "" : displayName;
        this.titleView.setText(title);
        Context context = getContext();
        // Throws if the view has no context, before any Glide work starts.
        Preconditions.checkNotNull(context,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever(Glide.get(context));
        requestManagerRetriever.getClass();
        int onMainThread = Looper.myLooper() == Looper.getMainLooper() ? 1 : 0;
        String genreText = null;
        RequestManager requestManager;
        // Pick the request manager of the fragment or activity that hosts this view
        if (onMainThread == 0) {
            // Off the main thread, the application-wide request manager is used, whose loads are
            // not tied to a screen's lifecycle.
            requestManager = requestManagerRetriever.getForContext(getContext().getApplicationContext());
        } else {
            Preconditions.checkNotNull(getContext(), "Unable to obtain a request manager for a view without a Context");
            // findActivity unwraps the context to an Activity; with none, or with a host other
            // than MainActivity, the application request manager is used.
            Activity activityFindActivity = RequestManagerRetriever.findActivity(getContext());
            if (activityFindActivity == null) {
                requestManager = requestManagerRetriever.getForContext(getContext().getApplicationContext());
            } else if (activityFindActivity instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) activityFindActivity;
                ArrayMap viewToFragment = requestManagerRetriever.tempViewToFragment;
                // The shared temporary map is cleared before filling and again after the walk, so
                // no view from an earlier lookup lingers.
                viewToFragment.clear();
                RequestManagerRetriever.findAllSupportFragmentsWithViews(
                        mainActivity.getSupportFragmentManager().getFragments(), viewToFragment);
                View contentView = mainActivity.findViewById(android.R.id.content);
                Fragment fragment = null;
                // Walks from this view up through its parents until one is a fragment's root view,
                // the parent is not a View, or android.R.id.content is reached; the first match is
                // the nearest enclosing fragment.
                for (View current = this; !current.equals(contentView); current = (View) current.getParent()) {
                    fragment = (Fragment) viewToFragment.get(current);
                    if (fragment != null || !(current.getParent() instanceof View)) {
                        break;
                    }
                }
                viewToFragment.clear();
                if (fragment != null) {
                    Preconditions.checkNotNull(fragment.getContext(),
                            "You cannot start a load on a fragment before it is attached or after it is destroyed");
                    // The thread is checked again; off the main thread, the fragment's application
                    // context gives the app-wide manager.
                    if ((Looper.myLooper() == Looper.getMainLooper() ? 1 : 0) == 0) {
                        requestManager = requestManagerRetriever.getForContext(fragment.getContext().getApplicationContext());
                    } else {
                        if (fragment.getActivity() != null) {
                            requestManagerRetriever.frameWaiter.registerSelf(fragment.getActivity());
                        }
                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        Context fragmentContext = fragment.getContext();
                        Glide glide = Glide.get(fragmentContext.getApplicationContext());
                        Lifecycle lifecycle = fragment.getLifecycle();
                        View fragmentView;
                        boolean isVisible;
                        // The fragment counts as visible only if it is added, not hidden, and its
                        // view is attached to a window and VISIBLE; the result is passed to
                        // getOrCreate.
                        if (fragment.isAdded() && !fragment.isHidden() && (fragmentView = fragment.getView()) != null
                                && fragmentView.getWindowToken() != null && fragment.getView().getVisibility() == View.VISIBLE) {
                            isVisible = true;
                        } else {
                            isVisible = false;
                        }
                        requestManager = requestManagerRetriever.lifecycleRetriever.getOrCreate(fragmentContext, glide, lifecycle,
                                childFragmentManager, isVisible);
                    }
                } else {
                    // With no enclosing fragment, loads follow the activity.
                    requestManager = requestManagerRetriever.getForActivity(mainActivity);
                }
            } else {
                requestManager = requestManagerRetriever.getForContext(getContext().getApplicationContext());
            }
        }
        // The backdrop is preferred and the stream icon is used when it is null; automatic disk
        // caching and center crop apply to either.
        String backdrop = movieEntityOrNull.getBackdrop();
        ((RequestBuilder) ((RequestBuilder) requestManager.load(backdrop == null ? movieEntityOrNull.getStreamIcon() : backdrop)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).centerCrop()).into(this.backdropView);
        String rating = movieEntityOrNull.getRating();
        // Null, blank, "0" and "N/A" all count as no rating and hide the rating text.
        if (rating == null || StringsKt.isBlank(rating) || rating.equals("0") || rating.equals("N/A")) {
            rating = null;
        }
        int ratingVisibility = rating != null ? View.VISIBLE : View.GONE;
        TextView ratingView = this.ratingView;
        ratingView.setVisibility(ratingVisibility);
        ratingView.setText(rating);
        String year = movieEntityOrNull.getYear();
        // Visibility checks for blank text, but the raw year is still set, so a blank year sits in
        // a hidden view.
        int yearVisibility = year != null && !StringsKt.isBlank(year) ? View.VISIBLE : View.GONE;
        TextView yearView = this.yearView;
        yearView.setVisibility(yearVisibility);
        yearView.setText(movieEntityOrNull.getYear());
        String genre = movieEntityOrNull.getGenre();
        if (genre != null) {
            // Keeps the first piece after splitting on comma or slash, trimmed: "Action / Comedy"
            // gives "Action", "Drama, Thriller" gives "Drama".
            String firstGenre = (String) CollectionsKt.firstOrNull(Strings.split(genre, new String[]{",", "/"}));
            if (firstGenre != null) {
                genreText = StringsKt.trim(firstGenre).toString();
            }
        }
        // A null genre, or a first piece that is blank after trimming, hides the genre view.
        int genreVisibility = genreText != null && !StringsKt.isBlank(genreText) ? View.VISIBLE : View.GONE;
        TextView genreView = this.genreView;
        genreView.setVisibility(genreVisibility);
        genreView.setText(genreText);
        ViewGroup chipContainer = this.chipContainer;
        int childCount = chipContainer.getChildCount();
        // Chip i is marked selected only when i equals selectedIndex, so chip order must match the
        // order of items.
        for (int i = 0; i < childCount; i++) {
            chipContainer.getChildAt(i).setSelected(i == this.selectedIndex);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the pending job so work for this view stops once it is off screen.
        Job job = this.pendingRequest;
        if (job != null) {
            job.cancel(null);
        }
    }
}
