/*
 * Acts as a one-argument callback whose work is picked by kind. Kinds 0 to 2 clear the live, movie
 * or series data through the DAO in target, passing the argument on as a coroutine continuation.
 * Kind 3 hands a picked guide entry to an EpgFragment, and any other kind starts playback of a
 * series episode. Both target and the argument are cast to the types the chosen kind expects, so a
 * mismatch throws ClassCastException inside invoke.
 */
package app.data.generated;

import util.DataHelpers;
import android.app.Dialog;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.ListAdapter;

import app.livetv.EpgFragment;
import app.series.PlayEpisodeCoroutine;
import app.settings.ServerConfig;
import app.settings.SettingsRepository;

import kotlin.collections.CollectionsKt;

import com.selvabex.saas.data.api.model.XtreamEpgEntryDto;
import com.selvabex.saas.data.api.model.XtreamEpisodeDto;
import com.selvabex.saas.ui.series.SeriesEpisodesActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Callback dispatcher: kind selects the action that runs on invoke.
public final class ActionHandler implements Function1 {
    public final int kind;
    public final Object target;
    public ActionHandler(int kind, Object target) { this.kind = kind; this.target = target; }
    
    @Override
    public final Object invoke(final Object arg) {
        kotlin.Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0:
                LiveDaoImpl liveDao = (LiveDaoImpl) target;
                // getClass() serves only as a null check: it throws NullPointerException before
                // any clearing when target is null.
                liveDao.getClass();
                return LiveDaoTransactions.clearAll(liveDao, (kotlin.coroutines.Continuation) arg);
            case 1:
                MovieDao movieDao = (MovieDao) target;
                movieDao.getClass();
                return MovieDaoTransactions.clearAll(movieDao, (kotlin.coroutines.Continuation) arg);
            case 2:
                SeriesDao seriesDao = (SeriesDao) target;
                seriesDao.getClass();
                return seriesDao.clearAll((kotlin.coroutines.Continuation) arg);
            case 3:
                onEpgEntrySelected((XtreamEpgEntryDto) arg, (EpgFragment) target);
                return unit;
            default:
                playEpisode((XtreamEpisodeDto) arg, (SeriesEpisodesActivity) target);
                return unit;
        }
    }

    /**
     * Runs the host's onEntryPicked callback if one is set, then dismisses the host whether or not
     * a callback ran.
     */
    private static final void onEpgEntrySelected(XtreamEpgEntryDto entry, EpgFragment host) {
        Intrinsics.checkNotNullParameter(entry, "entry");
        MultiActionLambda callback = host.onEntryPicked;
        if (callback != null) callback.invoke(entry);
        Dialog dlg = host.dialog;
        if (dlg instanceof bottomsheet.SheetDialog) {
            bottomsheet.SheetDialog bs = (bottomsheet.SheetDialog) dlg;
            // Makes sure the sheet's behavior exists before it is read.
            if (bs.behavior == null) bs.ensureBehavior();
            boolean behaviorFlag = bs.behavior.hideable;
        }
        host.dismissInternal(false, false);
    }

    private static final void playEpisode(final XtreamEpisodeDto ep, final SeriesEpisodesActivity host) {
        Intrinsics.checkNotNullParameter(ep, "ep");
        SettingsRepository settings = host.storage;
        // An unset lateinit storage throws UninitializedPropertyAccessException here, so the throw
        // null after it is never reached.
        if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("storage");
            throw null;
        }
        ServerConfig cfg = settings.serverConfig();
        String port = cfg.port;
        boolean portBlank = StringsKt.isBlank(port);
        String httpBase = !portBlank && !port.equals("80") ? "http://" + cfg.host + ":" + port : "http://" + cfg.host;
        ListAdapter adapter = host.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        List episodes = adapter.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(episodes, "getCurrentList(...)");
        // Linear search for ep by id: for ids a, b, c and ep b the loop stops with startIndex 1,
        // and if nothing matches it ends at -1.
        Iterator it = episodes.iterator();
        int startIndex = 0;
        while (true) {
            if (!it.hasNext()) { startIndex = -1; break; }
            if (Intrinsics.areEqual(((XtreamEpisodeDto) it.next()).getId(), ep.getId())) break;
            startIndex += 1;
        }
        // An episode not found in the list starts playback at the first item instead of passing -1
        // on.
        if (startIndex < 0) startIndex = 0;
        // One URL per episode in list order: base, /series/, username and a slash, then password,
        // episode id and separators through DataHelpers.appendPair, then the extension.
        ArrayList urlList = new ArrayList(CollectionsKt.collectionSizeOrDefault(episodes, 10));
        for (XtreamEpisodeDto episode : (List<XtreamEpisodeDto>) episodes) {
            Intrinsics.checkNotNull(episode);
            String sId = episode.getId();
            String ext = episode.getContainerExtension();
            // An episode with no container extension gets mkv.
            if (ext == null) ext = "mkv";
            StringBuilder b = new StringBuilder().append(httpBase).append("/series/");
            b.append(cfg.username);
            b.append("/");
            DataHelpers.appendPair(b, cfg.password, "/", sId, ".");
            urlList.add(b.append(ext).toString());
        }
        // The URL, title and id arrays all come from the same list snapshot in the same order, so
        // index i in each, and startIndex, name the same episode.
        String[] allUrls = (String[]) urlList.toArray(new String[0]);
        ArrayList titleList = new ArrayList(CollectionsKt.collectionSizeOrDefault(episodes, 10));
        Iterator titleIterator = episodes.iterator();
        while (titleIterator.hasNext()) {
            String title = ((XtreamEpisodeDto) titleIterator.next()).getTitle();
            titleList.add(title);
        }
        String[] allTitles = (String[]) titleList.toArray(new String[0]);
        ArrayList idList = new ArrayList(CollectionsKt.collectionSizeOrDefault(episodes, 10));
        Iterator idIterator = episodes.iterator();
        while (idIterator.hasNext()) {
            String episodeId = ((XtreamEpisodeDto) idIterator.next()).getId();
            idList.add(episodeId);
        }
        String[] allIds = (String[]) idList.toArray(new String[0]);
        // Playback runs in a coroutine on the activity's lifecycle scope, given the picked
        // episode, the three arrays and the start index.
        coroutines.CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(host), null, null, new PlayEpisodeCoroutine(ep, host, allUrls, startIndex, allTitles, allIds, null), 3);
    }

}
