package app.livetv;

import app.userdata.UserSettingsRepository;

import com.selvabex.saas.data.db.entities.LiveCategoryEntity;
import com.selvabex.saas.data.db.entities.LiveChannelEntity;

import java.util.Iterator;

public final class ChannelActionHandler implements o4.l_2 {
    public final int kind;
    public final LiveTvFragment fragment;

    public ChannelActionHandler(LiveTvFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each kind is a separate callback; the object passed must have the type cast in its case.
        switch (this.kind) {
            case 0: {
                String str = (String) obj;
                UserSettingsRepository favorites = this.fragment.getViewModel().favorites;
                // Toggles the category id among the live-category favourites ("live_category").
                favorites.toggleFavorite(favorites.liveCategoryFlow, str, "live_category");
                return c4.k.a;
            }
            case 1: {
                String str2 = (String) obj;
                LiveTvFragment liveTvFragment = this.fragment;
                y4.z_2.o(androidx.lifecycle.Q_2.e(liveTvFragment.o()), null, null, new CategoryLockToggler(liveTvFragment, str2, null), 3);
                return c4.k.a;
            }
            case 2: {
                LiveChannelEntity liveChannelEntity = (LiveChannelEntity) obj;
                LiveTvFragment liveTvFragment2 = this.fragment;
                // Find the category the channel belongs to
                Iterator it = liveTvFragment2.categories.iterator();
                Object found;
                // Stops at the first category passing the id test; found stays null when none
                // does.
                do {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                } while (!p4.i_2.a(w4.m_2.N(((LiveCategoryEntity) found).getId()), liveChannelEntity.getCategoryId()));
                LiveCategoryEntity liveCategoryEntity = (LiveCategoryEntity) found;
                // A missing category yields an empty name and counts as unlocked.
                String name = liveCategoryEntity != null ? liveCategoryEntity.getName() : null;
                if (name == null) {
                    name = "";
                }
                boolean blankName = R4.l_2.K(liveChannelEntity.getDisplayName()) || R4.l_2.K(name);
                boolean channelLocked = liveChannelEntity.isLocked() != 0;
                boolean categoryLocked = (liveCategoryEntity != null ? liveCategoryEntity.isLocked() : 0) != 0;
                // The first argument is true when either K check passes on the channel or category
                // name, or either entity is locked.
                y4.z_2.o(androidx.lifecycle.Q_2.e(liveTvFragment2.o()), null, null, new PlayChannelTask(blankName || channelLocked || categoryLocked, liveTvFragment2, liveChannelEntity, null), 3);
                return c4.k.a;
            }
            case 3: {
                LiveChannelEntity liveChannelEntity2 = (LiveChannelEntity) obj;
                LiveTvFragment liveTvFragment3 = this.fragment;
                y4.z_2.o(androidx.lifecycle.Q_2.e(liveTvFragment3.o()), null, null, new ChannelLockToggler(liveTvFragment3, liveChannelEntity2, null), 3);
                return c4.k.a;
            }
            case 4: {
                String str3 = (String) obj;
                LiveTvFragment liveTvFragment4 = this.fragment;
                liveTvFragment4.categoryQuery = str3;
                liveTvFragment4.filterCategories();
                liveTvFragment4.scheduleOverlayHide();
                return c4.k.a;
            }
            case 5: {
                String str4 = (String) obj;
                LiveTvFragment liveTvFragment5 = this.fragment;
                liveTvFragment5.channelQuery = str4;
                liveTvFragment5.filterChannels();
                liveTvFragment5.scheduleOverlayHide();
                // The filter runs for every query, including empty; only non-empty queries go to
                // SearchHistorySaver.
                if (str4.length() > 0) {
                    y4.z_2.o(androidx.lifecycle.Q_2.e(liveTvFragment5.o()), null, null, new SearchHistorySaver(liveTvFragment5, str4, null), 3);
                }
                return c4.k.a;
            }
            default: {
                String str5 = (String) obj;
                LiveTvFragment liveTvFragment6 = this.fragment;
                LiveTvViewModel liveTvViewModel = liveTvFragment6.getViewModel();
                // A null category string passes a null id to selectedCategory.
                Long categoryId = str5 != null ? w4.m_2.N(str5) : null;
                liveTvViewModel.selectedCategory.setValue(categoryId);
                liveTvFragment6.scheduleOverlayHide();
                return c4.k.a;
            }
        }
    }
}
