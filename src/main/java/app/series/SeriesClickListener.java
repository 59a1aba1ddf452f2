/*
 * Click handler for the series episodes screen, with action picking the effect: 0 closes the
 * activity, and any other value toggles the current series in the favorites repository under the
 * type "series". The toggle needs the activity's favorites and seriesId initialised, or an
 * UninitializedPropertyAccessException names the missing one.
 */
package app.series;

import android.view.View;

import app.userdata.UserSettingsRepository;

import com.selvabex.saas.ui.series.SeriesEpisodesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SeriesClickListener implements View.OnClickListener {
    public final int action;
    public final SeriesEpisodesActivity activity;

    public SeriesClickListener(SeriesEpisodesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                this.activity.finish();
                return;
            default:
                SeriesEpisodesActivity activity = this.activity;
                UserSettingsRepository repository = activity.favorites;
                if (repository != null) {
                    String str = activity.seriesId;
                    if (str != null) {
                        repository.toggleFavorite(repository.seriesFlow, str, "series");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("seriesId");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("favorites");
                    throw null;
                }
        }
    }
}
