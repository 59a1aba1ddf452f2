/*
 * Routes list callbacks from the Live TV screen to the fragment, with kind choosing the action
 * that invoke performs: toggling a category favourite or lock, opening or locking a channel,
 * applying a category or channel search, or selecting a category. Each case casts its argument to
 * the type that action needs, so a handler must only receive items of that type. Cases 1, 2 and 3,
 * and case 5 for non-empty text, launch coroutines in the fragment's view lifecycle scope, so that
 * work stops when the view is destroyed. The other steps run directly on the calling thread, and
 * every case returns Unit.INSTANCE.
 */
package app.livetv;

import app.userdata.UserSettingsRepository;

import com.selvabex.saas.data.db.entities.LiveCategoryEntity;
import com.selvabex.saas.data.db.entities.LiveChannelEntity;

import filter.AdultFilter;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChannelActionHandler implements Function1 {
    public final int kind;
    public final LiveTvFragment fragment;

    public ChannelActionHandler(LiveTvFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.kind) {
            case 0: {
                String categoryId = (String) item;
                UserSettingsRepository favorites = this.fragment.getViewModel().favorites;
                // Toggles the category id among the live-category favourites ("live_category").
                favorites.toggleFavorite(favorites.liveCategoryFlow, categoryId, "live_category");
                return Unit.INSTANCE;
            }
            case 1: {
                String categoryId = (String) item;
                LiveTvFragment fragment = this.fragment;
                // The lock toggle runs in a coroutine tied to the view lifecycle, so invoke
                // returns before the toggle finishes.
                coroutines.CoroutineBuilders.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, null, new CategoryLockToggler(fragment, categoryId, null), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                LiveChannelEntity channel = (LiveChannelEntity) item;
                LiveTvFragment fragment = this.fragment;
                // Find the category the channel belongs to
                Iterator it = fragment.categories.iterator();
                Object found;
                // The linear search stops at the first category whose id parses to a number equal
                // to the channel's category id. For example, category id "12" matches a channel in
                // category 12, and a non-numeric id parses to null.
                do {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                } while (!Intrinsics.areEqual(StringsKt.toLongOrNull(((LiveCategoryEntity) found).getId()), channel.getCategoryId()));
                // found ends as null when no category matches, so the checks that depend on the
                // category fall back: the name becomes an empty string and categoryLocked becomes
                // false.
                LiveCategoryEntity category = (LiveCategoryEntity) found;
                String name = category != null ? category.getName() : null;
                if (name == null) {
                    name = "";
                }
                boolean adultName = AdultFilter.isAdult(channel.getDisplayName()) || AdultFilter.isAdult(name);
                // Lock flags are stored as integers, and any non-zero value counts as locked.
                boolean channelLocked = channel.isLocked() != 0;
                boolean categoryLocked = (category != null ? category.isLocked() : 0) != 0;
                // The first argument is true when AdultFilter.isAdult passes on the channel or category
                // name, or either entity is locked.
                coroutines.CoroutineBuilders.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, null, new PlayChannelTask(adultName || channelLocked || categoryLocked, fragment, channel, null), 3);
                return Unit.INSTANCE;
            }
            case 3: {
                LiveChannelEntity channel = (LiveChannelEntity) item;
                LiveTvFragment fragment = this.fragment;
                coroutines.CoroutineBuilders.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, null, new ChannelLockToggler(fragment, channel, null), 3);
                return Unit.INSTANCE;
            }
            case 4: {
                String categoryQuery = (String) item;
                LiveTvFragment fragment = this.fragment;
                fragment.categoryQuery = categoryQuery;
                fragment.filterCategories();
                fragment.scheduleOverlayHide();
                return Unit.INSTANCE;
            }
            case 5: {
                String channelQuery = (String) item;
                LiveTvFragment fragment = this.fragment;
                fragment.channelQuery = channelQuery;
                fragment.filterChannels();
                fragment.scheduleOverlayHide();
                // Search history is saved only for non-empty text, so clearing the search box
                // refilters the list without recording an entry.
                if (channelQuery.length() > 0) {
                    coroutines.CoroutineBuilders.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, null, new SearchHistorySaver(fragment, channelQuery, null), 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                String id = (String) item;
                LiveTvFragment fragment = this.fragment;
                LiveTvViewModel viewModel = fragment.getViewModel();
                // A null id, or one that is not a whole number such as "abc", sets the selected
                // category to null, while "7" selects 7.
                Long categoryId = id != null ? StringsKt.toLongOrNull(id) : null;
                viewModel.selectedCategory.setValue(categoryId);
                fragment.scheduleOverlayHide();
                return Unit.INSTANCE;
            }
        }
    }
}
