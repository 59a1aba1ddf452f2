/*
 * Plays one stream URL or a playlist from the intent extras in ExoPlayer, loading through an
 * OkHttp data source. onCreate reads the extras, clamps the start index, picks that item's URL, id
 * and title, builds the player with one media source per URL and attaches playerListener.
 * recordProgress launches HistorySaveCoroutine to save the position for items that have an id and
 * a non-live origin. onStop records progress, writes the current position and item index back into
 * the intent and releases the player. onRestart recreates the activity, so the next onCreate reads
 * those saved extras.
 */
package com.selvabex.saas.ui.player;

import callbacks.ControllerVisibilityListener;
import callbacks.ProgressRunnable;

import api.PanelApi;

import app.net.HttpTransport;

import app.settings.SettingsRepository;

import auth.AuthService;

import app.buffer.BufferProfile;

import app.buffer.NetworkBufferController;

import app.userdata.WatchHistoryRepository;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.ui.PlayerView;

import app.player.InjectableActivity;
import app.player.ControlClickListener;
import app.player.PlayerEventListener;
import app.player.HistorySaveCoroutine;

import tasks.FocusPlayerViewRunnable;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.selvabex.saas.R;

import config.AppConfig;

import coroutines.CoroutineBuilders;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class MediaPlayerActivity extends InjectableActivity {

    public ExoPlayer player;
    public PlayerView playerView;
    public View controlsView;
    /**
     * Empty until onCreate picks a URL; onCreate finishes the activity if none is found.
     */
    public String currentUrl = "";
    /**
     * Null when no id is known, which makes recordProgress save nothing.
     */
    public String entityId;
    public String origin;
    /**
     * Taken from the "resume_ms" extra, which defaults to 0 and is rewritten in onStop.
     */
    public long resumeMs;
    public int retryCount;
    public boolean positionRestored;
    public int resizeMode;

    public WatchHistoryRepository watchHistory;

    public HttpTransport streamHttp;

    public NetworkBufferController connectivity;

    public SettingsRepository settings;

    public AuthService authService;

    public PanelApi panelApi;

    /**
     * The playlists start as empty lists, so the isEmpty and size checks in onCreate never meet
     * null.
     */
    public List playlistUrls;
    public List playlistTitles;
    public List playlistIds;

    /**
     * Main-looper handler. onStop removes progressRunnable from it before the player is released.
     */
    public final Handler handler;
    public final ProgressRunnable progressRunnable;
    /**
     * Added to the player in onCreate and removed in onStop before release.
     */
    public final PlayerEventListener playerListener;

    public MediaPlayerActivity() {
        this.playlistUrls = EmptyList.INSTANCE;
        this.playlistTitles = EmptyList.INSTANCE;
        this.playlistIds = EmptyList.INSTANCE;
        this.handler = new Handler(Looper.getMainLooper());
        this.progressRunnable = new ProgressRunnable(11, this);
        this.playerListener = new PlayerEventListener(this);
    }

    // HLS for .m3u8 URLs, progressive MP4 otherwise.
    public static BaseMediaSource createMediaSource(String url, DefaultDataSource.Factory dsFactory) {
        // The query string is left out, so a URL with one after .m3u8 also goes to HLS.
        if (StringsKt.endsWith(url.split("\\?", 2)[0], ".m3u8", false)) {
            return new HlsMediaSource.Factory(dsFactory).createMediaSource(MediaItem.fromUri(Uri.parse(url)));
        }
        return new ProgressiveMediaSource.Factory(dsFactory).createMediaSource(new MediaItem.Builder().setUri(Uri.parse(url)).setMimeType(MimeTypes.VIDEO_MP4).build());
    }

    /**
     * Saves nothing when there is no id, no origin, an origin of "live", or a position under 1000
     * ms: 800 is skipped, 1500 is saved.
     */
    public final void recordProgress(long position, long duration) {
        String id = entityId;
        if (id == null) return;
        String originValue = origin;
        if (originValue == null) return;
        if (originValue.equals("live")) return;
        if (position < 1000) return;
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        CoroutineBuilders.launch(scope, null, null, new HistorySaveCoroutine(this, id, originValue, position, duration, null), 3);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on and hides the status and navigation bars while the video plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setContentView(R.layout.activity_media_player);

        String[] urls = getIntent().getStringArrayExtra("playlist_urls");
        // A missing array extra leaves an empty list, and a present one replaces it.
        this.playlistUrls = urls != null ? ArraysKt.toList(urls) : null;
        if (playlistUrls == null) playlistUrls = EmptyList.INSTANCE;

        String[] titles = getIntent().getStringArrayExtra("playlist_titles");
        this.playlistTitles = titles != null ? ArraysKt.toList(titles) : null;
        if (playlistTitles == null) playlistTitles = EmptyList.INSTANCE;

        String[] ids = getIntent().getStringArrayExtra("playlist_ids");
        this.playlistIds = ids != null ? ArraysKt.toList(ids) : null;
        if (playlistIds == null) playlistIds = EmptyList.INSTANCE;

        int startIndex = getIntent().getIntExtra("playlist_start_index", 0);
        // Negative indexes are clamped to 0, and an index past the end of the playlist to its last
        // item: index 7 with 3 URLs plays index 2.
        if (startIndex < 0) startIndex = 0;
        if (!playlistUrls.isEmpty()) startIndex = Math.min(startIndex, CollectionsKt.getLastIndex(playlistUrls));

        String url;
        // A non-empty playlist takes precedence over the single "url" extra.
        if (!playlistUrls.isEmpty()) {
            url = (String) playlistUrls.get(startIndex);
        } else {
            url = getIntent().getStringExtra("url");
            if (url == null) url = "";
        }

        // With no URL the activity finishes before any player exists, so player stays null and
        // onStop skips saving and release.
        if (url.length() == 0) {
            finish();
            return;
        }
        currentUrl = url;

        String itemId;
        // getOrNull gives a null id when the id list is shorter than the URL list, and
        // recordProgress then saves nothing for that item.
        if (!playlistIds.isEmpty()) {
            itemId = (String) CollectionsKt.getOrNull(playlistIds, startIndex);
        } else {
            itemId = getIntent().getStringExtra("entity_id");
            if (itemId == null || StringsKt.isBlank(itemId)) itemId = null;
        }
        entityId = itemId;

        String originValue = getIntent().getStringExtra("origin");
        // A blank origin becomes null, which also turns off history saving.
        origin = (originValue == null || StringsKt.isBlank(originValue)) ? null : originValue;

        resumeMs = getIntent().getLongExtra("resume_ms", 0L);

        playerView = findViewById(R.id.player_view);
        controlsView = findViewById(R.id.controls);
        TextView title = findViewById(R.id.tv_title);
        String titlePlaying;
        // A playlist title missing at the index shows as empty; the single-item title falls back
        // to "Player" when it is missing or blank.
        if (!playlistTitles.isEmpty()) {
            titlePlaying = (String) CollectionsKt.getOrNull(playlistTitles, startIndex);
            if (titlePlaying == null) titlePlaying = "";
        } else {
            titlePlaying = getIntent().getStringExtra("title");
            if (titlePlaying == null || StringsKt.isBlank(titlePlaying)) titlePlaying = "Player";
        }
        title.setText(titlePlaying);

        ImageButton btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new ControlClickListener(this, 0));

        ImageButton btnPrev = findViewById(R.id.btn_prev);
        btnPrev.setOnClickListener(new ControlClickListener(this, 1));

        ImageButton btnNext = findViewById(R.id.btn_next);
        btnNext.setOnClickListener(new ControlClickListener(this, 2));

        playerView.setControllerVisibilityListener(
                new ControllerVisibilityListener(18, this));

        // Every HTTP request goes through streamHttp with the default user agent, and
        // DefaultDataSource wraps it so that non-HTTP URIs still load.
        OkHttpDataSource.Factory okHttpFactory = new OkHttpDataSource.Factory(streamHttp)
                .setUserAgent(AppConfig.DEFAULT_USER_AGENT);
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this, okHttpFactory);

        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory));

        // Buffering follows the VOD profile's load control.
        ExoPlayer built = playerBuilder
                .setLoadControl(BufferProfile.VOD.buildLoadControl())
                .build();

        // With more than one URL every item is queued and playback starts at startIndex from
        // position 0; with one or none, only the chosen url is set.
        if (playlistUrls.size() > 1) {
            ArrayList<MediaSource> sources = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(playlistUrls, 10));
            for (String itemUrl : (Iterable<String>) playlistUrls) {
                sources.add(createMediaSource(itemUrl, dataSourceFactory));
            }
            built.setMediaSources(sources, startIndex, 0L);
        } else {
            built.setMediaSource(createMediaSource(url, dataSourceFactory));
        }

        // Playback starts once prepare has buffered enough, without a separate play call.
        built.setPlayWhenReady(true);
        built.prepare();
        built.addListener(playerListener);
        player = built;

        playerView.setPlayer(built);
        playerView.setResizeMode(resizeMode);

        // Posted so that the focus runnable runs after the view has been laid out.
        playerView.post(new FocusPlayerViewRunnable(12, this));
    }

    // The player is released on stop and built only in onCreate, so a return to this screen
    // creates the activity again.
    @Override
    public final void onRestart() {
        super.onRestart();
        recreate();
    }

    @Override
    public final void onStop() {
        // Each step has its own try, so a failure in one step does not skip the later ones, above
        // all the release.
        super.onStop();
        try {
            Player p = player;
            if (p != null) {
                long pos = p.getCurrentPosition();
                long dur = p.getDuration();
                // A negative duration, which ExoPlayer reports when the length is unknown, is
                // saved as 0.
                recordProgress(pos, dur < 0 ? 0L : dur);
                // onRestart builds the player again from the intent, at the item and position left.
                getIntent().putExtra("resume_ms", pos).putExtra("playlist_start_index", p.getCurrentMediaItemIndex());
            }
        } catch (Throwable e) {
            Log.w("MediaPlayerActivity", "recordProgress failed", e);
        }

        try {
            // Removed so that the progress runnable does not run against a released player.
            handler.removeCallbacks(progressRunnable);
        } catch (Throwable ignored) {
        }
        try {
            Player p = player;
            if (p != null) p.removeListener(playerListener);
        } catch (Throwable ignored) {
        }
        try {
            ExoPlayer exoPlayer = player;
            if (exoPlayer != null) exoPlayer.release();
        } catch (Throwable e) {
            Log.w("MediaPlayerActivity", "player.release() failed", e);
        }
        // Cleared so that later code sees no player, not a released one.
        player = null;
    }
}
