/*
 * Routes a view click to one of ten branches chosen by kind, with target holding the object that
 * owns the action and argument the value it acts on. Adapters and screens create one per bound
 * view, so kind, target and argument must agree. A cast that does not fit throws
 * ClassCastException at click time. Most kinds pass the argument to a callback held by the target.
 * The others toggle a movie favorite, open a network shortcut, start a refresh, or switch the main
 * screen.
 */
package app.home2;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.selvabex.saas.R;
import com.selvabex.saas.data.api.model.XtreamEpgEntryDto;
import com.selvabex.saas.data.api.model.XtreamEpisodeDto;
import com.selvabex.saas.data.db.entities.LiveChannelEntity;
import com.selvabex.saas.data.db.entities.MovieEntity;
import com.selvabex.saas.data.db.entities.SeriesEntity;
import com.selvabex.saas.ui.movies.MovieDetailActivity;
import com.selvabex.saas.ui.shell.MainActivity;
import com.google.android.material.button.MaterialButton;

import app.data.generated.ActionHandler;
import app.livetv.ChannelAdapter;
import app.livetv.EpgAdapter;
import app.movies.MovieAdapter;
import app.nav.Screen;
import app.series.ContentAdapter;
import app.series.ScreenCallbacks;
import app.settings2.RefreshButtonCoroutine;
import app.settings2.SettingsFragment;
import app.userdata.UserSettingsRepository;

import coroutines.CoroutineBuilders;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 8 falls through to the MainActivity
     * screen switch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionClickListener(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Copied to locals once; both fields are final, so every click sees the values given at
        // construction.
        Object argument = this.argument;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                {
                    // Kind 0 comes from PosterAdapter.onBindViewHolder with the bound item;
                    // checkNotNull throws instead of passing a null item to the handler.
                    Function1 clickHandler = ((PosterAdapter) target).clickHandler;
                    Intrinsics.checkNotNull(argument);
                    clickHandler.invoke(argument);
                    return;
                }
            case 1:
                {
                    ((EpgAdapter) target).onItemClick.invoke((XtreamEpgEntryDto) argument);
                    return;
                }
            case 2:
                {
                    ((ChannelAdapter) target).onClick.invoke((LiveChannelEntity) argument);
                    return;
                }
            case 3:
                {
                    // favorites is filled in after the activity is built; a click that arrives
                    // before that throws the uninitialized-property exception, and the trailing
                    // throw null is never reached.
                    UserSettingsRepository favorites = ((MovieDetailActivity) target).favorites;
                    if (favorites == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("favorites");
                        throw null;
                    }
                    String str = (String) argument;
                    Intrinsics.checkNotNullParameter(str, "id");
                    // The movie flow and the "movie" tag make the toggle act on movie favorites
                    // for this id, not series favorites.
                    favorites.toggleFavorite(favorites.movieFlow, str, "movie");
                    return;
                }
            case 4:
                {
                    ((MovieAdapter) target).callback.invoke((MovieEntity) argument);
                    return;
                }
            // Kinds 5 and 6 share ContentAdapter but cast its callback differently: 5 expects an
            // episode handler and an XtreamEpisodeDto, 6 a series handler and a SeriesEntity, so
            // the adapter must hold the matching callback type.
            case 5:
                {
                    ((ActionHandler) ((ContentAdapter) target).callback).invoke((XtreamEpisodeDto) argument);
                    return;
                }
            case 6:
                {
                    ((ScreenCallbacks) ((ContentAdapter) target).callback).invoke((SeriesEntity) argument);
                    return;
                }
            case 7:
                {
                    // Try each network shortcut until one starts; report when none is available
                    Iterator it = ((List) target).iterator();
                    while (true) {
                        boolean hasNext = it.hasNext();
                        Fragment fragment = (SettingsFragment) argument;
                        if (!hasNext) {
                            // Reached when the list is empty or every intent failed;
                            // requireContext throws if the fragment is no longer attached.
                            Toast.makeText(fragment.requireContext(),
                                    fragment.getResources().getString(R.string.settings_network_diagnostics_none), Toast.LENGTH_LONG).show();
                            return;
                        }
                        Intent intent = (Intent) it.next();
                        // Each intent gets FLAG_ACTIVITY_NEW_TASK before launch; any Throwable
                        // from startActivity, such as no activity resolving the intent, is logged
                        // and the next intent is tried, while the first one that starts ends the
                        // loop without a toast.
                        try {
                            fragment.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } catch (Throwable th) {
                            Log.w("SettingsFragment",
                                    "network shortcut: " + intent.getAction() + " unavailable: " + th.getMessage());
                            continue;
                        }
                        return;
                    }
                }
            case 8:
                {
                    MaterialButton materialButton = (MaterialButton) target;
                    // The button is disabled before the coroutine starts so further taps cannot
                    // launch a second refresh; RefreshButtonCoroutine receives the button along
                    // with the fragment.
                    materialButton.setEnabled(false);
                    SettingsFragment settingsFragment = (SettingsFragment) argument;
                    // Runs in the fragment's lifecycle scope, so the work is cancelled when that
                    // lifecycle is destroyed.
                    CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(settingsFragment), null, null,
                            new RefreshButtonCoroutine(settingsFragment, materialButton, null), 3);
                    return;
                }
            default:
                {
                    // Any kind other than 0 to 8 lands here: the screen is shown first, then the
                    // dock highlights are updated.
                    MainActivity activity = (MainActivity) target;
                    activity.showScreen((Screen) argument);
                    activity.updateDockHighlights();
                    return;
                }
        }
    }
}
