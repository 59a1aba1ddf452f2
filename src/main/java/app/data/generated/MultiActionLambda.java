/*
 * Runs one of three actions, chosen by kind, each time it is invoked. Kinds 0 and 1 pass the
 * stored list and the incoming continuation to LiveDaoTransactions.replaceChannels or
 * replaceCategories and return whatever that call returns. Other kinds take an EPG entry and turn
 * its start and stop seconds into a timeshift URL. The URL is built from the stored server
 * settings and the channel's stream id, then played in the fragment's player. receiver and
 * argument are fixed at construction and reused on every invoke.
 */
package app.data.generated;

import api.XtreamApi;

import app.livetv.LiveTvFragment;
import app.livetv.LiveTvViewModel;

import app.settings.ServerConfig;

import android.net.Uri;
import android.view.View;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import com.selvabex.saas.data.api.model.XtreamEpgEntryDto;
import com.selvabex.saas.data.db.entities.LiveChannelEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Generated lambda actions grouped into one class, selected by kind. */
public final class MultiActionLambda implements Function1 {
    public final Object receiver;
    public final Object argument;
    /**
     * Kinds 0 and 1 expect a LiveDaoImpl receiver and a continuation input; kind 1 needs an
     * ArrayList argument. Other kinds expect a LiveTvFragment receiver, a LiveChannelEntity
     * argument and an XtreamEpgEntryDto input.
     */
    public final int kind;

    public MultiActionLambda(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object input) {
        final Object receiver = this.receiver;
        final Object argument = this.argument;
        switch (kind) {
            case 0: {
                final kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) input;
                final LiveDaoImpl liveDao = (LiveDaoImpl) receiver;
                // getClass() on a null receiver throws NullPointerException here, before
                // replaceChannels is called.
                liveDao.getClass();
                return LiveDaoTransactions.replaceChannels(liveDao, (List) argument, continuation);
            }
            case 1: {
                final kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) input;
                final LiveDaoImpl liveDao = (LiveDaoImpl) receiver;
                liveDao.getClass();
                // The argument is cast to ArrayList, not just List, so a list of another class
                // throws ClassCastException here.
                return LiveDaoTransactions.replaceCategories(liveDao, (ArrayList) argument, continuation);
            }
            default: {
                final XtreamEpgEntryDto entry = (XtreamEpgEntryDto) input;
                final long streamId = ((LiveChannelEntity) argument).getStreamId();
                final LiveTvFragment fragment = (LiveTvFragment) receiver;
                fragment.getClass();
                final Long startTimestamp = entry.getStartTimestamp();
                // If either the start or the stop timestamp is missing, playback is skipped and
                // the action just returns Unit.
                if (startTimestamp != null) {
                    final long start = startTimestamp.longValue();
                    final Long stopTimestamp = entry.getStopTimestamp();
                    if (stopTimestamp != null) {
                        final long end = stopTimestamp.longValue();
                        final LiveTvViewModel timeshiftViewModel = fragment.getViewModel();
                        // Timestamps are treated as seconds; for example, a start of 3600 becomes
                        // 3,600,000 ms.
                        final long startMs = start * 1000;
                        final long endMs = end * 1000;
                        final ServerConfig timeshiftConfig = timeshiftViewModel.storage.serverConfig();
                        timeshiftViewModel.xtreamClient.getClass();
                        final String base = XtreamApi.buildBaseUrl(timeshiftConfig.host, timeshiftConfig.port);
                        Intrinsics.checkNotNullParameter(base, "base");
                        final String username = timeshiftConfig.username;
                        Intrinsics.checkNotNullParameter(username, "username");
                        final String password = timeshiftConfig.password;
                        Intrinsics.checkNotNullParameter(password, "password");
                        // Calendar.getInstance() uses the device's default time zone, so the
                        // fields read below are local time.
                        final Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(startMs);
                        // Fields 1, 2, 5, 11 and 12 are Calendar.YEAR, MONTH, DAY_OF_MONTH,
                        // HOUR_OF_DAY and MINUTE. MONTH counts from 0, hence the +1, and %02d pads
                        // a month index of 0 to "01".
                        final String startStr = String.format("%04d-%02d-%02d:%02d-%02d", Arrays.copyOf(new Object[]{
                                Integer.valueOf(calendar.get(1)),
                                Integer.valueOf(calendar.get(2) + 1),
                                Integer.valueOf(calendar.get(5)),
                                Integer.valueOf(calendar.get(11)),
                                Integer.valueOf(calendar.get(12))
                        }, 5));
                        // Integer division truncates. A 5,400,000 ms gap gives 90 minutes, a 59
                        // second gap gives 0 and is raised to 1, and a stop before start gives a
                        // negative value that is also raised to 1.
                        final long durationMinutes = (endMs - startMs) / 60000L;
                        // Duration is clamped to between one minute and one day.
                        final long safeDuration = durationMinutes < 1 ? 1L : (durationMinutes > 1440 ? 1440L : durationMinutes);
                        // trimEnd strips every trailing '/' from base, so the path is joined with
                        // exactly one slash.
                        final String url = StringsKt.trimEnd(base, '/') + "/streaming/timeshift.php" + "?username=" + username
                                + "&password=" + password + "&stream=" + streamId + "&start=" + startStr + "&duration=" + safeDuration;
                        final Player player = fragment.player;
                        // With no player, the URL is built and dropped and the fragment is left
                        // unchanged.
                        if (player != null) {
                            // A new catch-up resets the retry counter and hides the error view (8
                            // is View.GONE) before the new item loads.
                            fragment.retryCount = 0;
                            final View view = fragment.errorView;
                            if (view != null) {
                                view.setVisibility(8);
                            }
                            // The new item replaces the current one, prepare() loads it, and
                            // playWhenReady starts playback once it is ready.
                            player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
                            player.prepare();
                            player.setPlayWhenReady(true);
                            fragment.getViewModel();
                            // The overlay shows "Catch-up: " followed by the title
                            // LiveTvViewModel.decodeTitle returns for the entry.
                            fragment.showOverlayMessage("Catch-up: ".concat(LiveTvViewModel.decodeTitle(entry)));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
