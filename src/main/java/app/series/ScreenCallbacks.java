/*
 * One Function1 class serves several fragment actions, chosen by kind: 0 applies a text to both
 * the category and search queries, 1 turns a panel sort choice into the view model's SortOrder, 2
 * opens SeriesEpisodesActivity for a series, 3 selects a category, and any other value toggles a
 * series category favorite. Each branch casts its argument to the type it expects, so the caller
 * must pass a String, a panel.SortOrder or a SeriesEntity to match the kind.
 */
package app.series;

import app.userdata.UserSettingsRepository;

import android.content.Context;
import android.content.Intent;

import com.selvabex.saas.data.db.entities.SeriesEntity;
import com.selvabex.saas.ui.series.SeriesEpisodesActivity;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenCallbacks implements Function1 {
    public final int kind;
    public final SeriesFragment owner;

    public ScreenCallbacks(SeriesFragment seriesFragment, int kind) {
        this.kind = kind;
        this.owner = seriesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                String str = (String) obj;
                this.owner.getViewModel().categoryQuery.setValue(str);
                this.owner.getViewModel().searchQuery.setValue(str);
                return Unit.INSTANCE;
            case 1:
                panel.SortOrder sortMode = (panel.SortOrder) obj;
                SeriesViewModel viewModel = this.owner.getViewModel();
                // The mapping goes by ordinal, so it depends on the declaration order of
                // panel.SortOrder: 0 default, 1 A-Z, 2 Z-A, 3 rating; any further constant throws
                // NoWhenBranchMatchedException.
                int ordinal = sortMode.ordinal();
                SortOrder sortOrder;
                if (ordinal == 0) {
                    sortOrder = SortOrder.DEFAULT;
                } else if (ordinal == 1) {
                    sortOrder = SortOrder.AZ;
                } else if (ordinal == 2) {
                    sortOrder = SortOrder.ZA;
                } else if (ordinal == 3) {
                    sortOrder = SortOrder.RATING;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                viewModel.sortOrder.setValue(sortOrder);
                return Unit.INSTANCE;
            case 2:
                SeriesEntity seriesEntity = (SeriesEntity) obj;
                SeriesFragment seriesFragment = this.owner;
                Context context = seriesFragment.requireContext();
                Intent intent = new Intent(context, SeriesEpisodesActivity.class);
                // The episodes screen receives the series through these "series_id" and "title"
                // extras.
                intent.putExtra("series_id", seriesEntity.getId());
                intent.putExtra("title", seriesEntity.getTitle());
                seriesFragment.startActivity(intent);
                return Unit.INSTANCE;
            case 3:
                this.owner.getViewModel().selectCategory((String) obj);
                return Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                SeriesViewModel viewModel2 = this.owner.getViewModel();
                UserSettingsRepository userSettingsRepository = viewModel2.favorites;
                // Stored in the series category flow with the type "series_category".
                userSettingsRepository.toggleFavorite(userSettingsRepository.seriesCategoryFlow, str2, "series_category");
                return Unit.INSTANCE;
        }
    }
}
