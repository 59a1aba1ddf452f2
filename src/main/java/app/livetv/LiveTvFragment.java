/*
 * Plays live TV channels in ExoPlayer and drives the overlays around it: the controls, a side
 * panel with category and channel lists, an info bar with now/next EPG, and short messages.
 * onViewCreated binds the views, builds the player, wires adapters, click and search handlers, and
 * starts a collector and a clock updater in the view's lifecycle scope. playChannel resolves a
 * stream URL, updates the banner and the list selection, clears and reloads the view model's EPG
 * state, then starts StreamPlayerStarter. The channel and category lists, the player,
 * currentChannel and the Job fields are shared across these methods, and each job is cancelled
 * before it is relaunched. Hiding or destroying the view releases the player through stopPlayback,
 * and showing it again builds a new player and plays the first channel of the category.
 */
package app.livetv;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.media3.common.Player;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.saas.R;
import com.selvabex.saas.data.api.model.XtreamEpgEntryDto;
import com.selvabex.saas.data.db.entities.LiveCategoryEntity;
import com.selvabex.saas.data.db.entities.LiveChannelEntity;
import com.selvabex.saas.ui.widgets.EmptyStateView;
import com.selvabex.saas.ui.widgets.SidebarPanelHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import api.PanelApi;
import api.XtreamApi;
import app.buffer.NetworkBufferController;
import app.support.OwnerProducer;
import app.buffer.BufferProfile;
import app.net.HttpTransport;
import config.AppConfig;
import app.home2.DefaultFactorySupplier;
import app.home2.ViewModelStoreSupplier;
import app.movies.CategoryAdapter;
import app.movies.CategoryRow;
import app.settings.SettingsRepository;
import app.settings.ServerConfig;
import auth.AuthService;

public final class LiveTvFragment extends InjectableFragment {
    private static final String TAG = "LiveTvFragment";

    public ImageButton nextChannelButton;
    public ImageButton volumeButton;
    public ImageButton listButton;
    public ImageButton homeButton;
    public ImageButton zoomButton;
    public ImageButton refreshButton;
    public ImageButton epgButton;
    public ImageButton archiveButton;
    public RecyclerView categoryList;
    public RecyclerView channelList;
    public EmptyStateView emptyStateView;
    public SidebarPanelHeader categoryHeader;
    public SidebarPanelHeader channelHeader;
    public ImageButton closeButton;
    /**
     * Set only by playChannel, and only after a URL and a player exist; stopPlayback clears it, so
     * after a hide/show cycle playback restarts from the category's first channel.
     */
    public LiveChannelEntity currentChannel;
    public boolean playbackActive;
    /**
     * Kept on the fragment rather than the player so setupPlayer can apply it again to each newly
     * built player.
     */
    public int resizeMode;
    /**
     * playChannel resets this to 0 on every channel change.
     */
    public int retryCount;
    public Job bufferingJob;
    public boolean isMuted;
    public Job overlayHideJob;
    public HttpTransport streamHttp;
    public Job infoBarJob;
    public SettingsRepository settingsRepository;
    public Job messageJob;
    /**
     * Supplies the ServerConfig (username, password, host, port) that buildStreamUrl reads.
     */
    public SettingsRepository storage;
    public Job bannerJob;
    public PanelApi panel;
    public Job observeJob;
    public Job channelNumberJob;
    public NetworkBufferController connectivity;
    public AuthService authService;
    /**
     * Null after stopPlayback; playChannel and toggleMute do nothing while it is null.
     */
    public ExoPlayer player;
    /**
     * Enabled while the overlays are shown and disabled when they are hidden or the fragment is
     * hidden.
     */
    public BackCallbackHolder backCallback;
    public PlayerView playerView;
    public Job streamJob;
    public ProgressBar loadingSpinner;
    public TextView errorView;
    public View controlsOverlay;
    public View sidePanel;
    public View infoBar;
    public TextView overlayMessageText;
    public TextView channelNumberText;
    public TextView channelNameText;
    public TextView categoryNameText;
    public TextView clockText;
    public TextView epgNextTitle;
    public TextView epgNowText;
    public ImageButton playPauseButton;
    public ImageButton prevChannelButton;
    public final ViewModelLazy viewModelLazy;
    /**
     * The current category's channels; prev/next, number entry and default playback all work on
     * this list, not on the filtered one.
     */
    public List<LiveChannelEntity> categoryChannels;
    /**
     * Searched only when the channel query is non-empty, so a search can reach channels outside
     * the current category.
     */
    public List<LiveChannelEntity> allChannels;
    /**
     * Exactly what the channel list was last given; showOverlaysAndFocus looks up scroll positions
     * in this list.
     */
    public List<LiveChannelEntity> filteredChannels;
    public List<LiveCategoryEntity> categories;
    public String channelQuery;
    public String categoryQuery;
    /**
     * The URL most recently handed to StreamPlayerStarter by playChannel.
     */
    public String currentStreamUrl;
    public final LinkedHashMap workingUrls;
    /**
     * Volume captured on mute and restored on unmute; starts at full volume, 1.0.
     */
    public float savedVolume;
    /**
     * Digits typed so far for direct channel entry; selectChannelByNumber reads and then empties
     * it.
     */
    public final StringBuilder channelDigits;
    /**
     * 24-hour hours:minutes in the device locale, used only for EPG time ranges.
     */
    public final SimpleDateFormat timeFormat;
    /**
     * One listener instance, so stopPlayback can remove the same object that setupPlayer added.
     */
    public final LivePlayerListener playerListener;

    public LiveTvFragment() {
        // The view model is looked up lazily through ViewModelLazy and resolved on the first
        // getViewModel call, not here.
        OwnerProducer ownerProducer = new OwnerProducer(5, this);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(6, ownerProducer));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(LiveTvViewModel.class);
        ViewModelStoreSupplier storeProducer = new ViewModelStoreSupplier(owner, 2);
        ViewModelStoreSupplier extrasProducer = new ViewModelStoreSupplier(owner, 3);
        DefaultFactorySupplier factoryProducer = new DefaultFactorySupplier(this, 1, owner);
        viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        // Every list starts as an empty list, so loops and firstOrNull calls work before any data
        // arrives.
        List empty = CollectionsKt.emptyList();
        categoryChannels = empty;
        allChannels = empty;
        filteredChannels = empty;
        categories = empty;
        channelQuery = "";
        categoryQuery = "";
        currentStreamUrl = "";
        workingUrls = new LinkedHashMap<>();
        savedVolume = 1.0F;
        channelDigits = new StringBuilder();
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        playerListener = new LivePlayerListener(this);
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        // Hiding disables the back callback so back presses fall through to other handlers, then
        // releases the player.
        if (hidden) {
            if (backCallback != null) {
                backCallback.setEnabled(false);
            }
            stopPlayback();
            playbackActive = false;
        } else {
            // The player was released when the fragment was hidden, so a new one is built before
            // anything can play.
            if (player == null) {
                setupPlayer();
            }
            // Back is re-enabled only if the controls overlay was still visible when the fragment
            // was hidden.
            if (controlsOverlay != null && controlsOverlay.getVisibility() == View.VISIBLE) {
                if (backCallback != null) {
                    backCallback.setEnabled(true);
                }
            }
            // currentChannel was cleared by stopPlayback, so playback resumes with the category's
            // first channel; with no channels nothing plays.
            LiveChannelEntity channel = CollectionsKt.firstOrNull(categoryChannels);
            if (channel != null) {
                playChannel(channel);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onViewCreated already builds a player, so this only acts when the fragment is visible
        // and its player has been released.
        if (!isHidden() && player == null) {
            setupPlayer();
            LiveChannelEntity channel = CollectionsKt.firstOrNull(categoryChannels);
            if (channel != null) {
                playChannel(channel);
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the player before the view's references go stale; the cancelled jobs below
        // would otherwise keep a handle on the destroyed view.
        stopPlayback();
        playbackActive = false;
        if (overlayHideJob != null) {
            overlayHideJob.cancel(null);
        }
        if (messageJob != null) {
            messageJob.cancel(null);
        }
        if (bannerJob != null) {
            bannerJob.cancel(null);
        }
        if (observeJob != null) {
            observeJob.cancel(null);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Any of these lookups may return null for a layout that lacks the id, so every later use
        // is null-checked.
        playerView = (PlayerView) view.findViewById(R.id.player_view);
        loadingSpinner = (ProgressBar) view.findViewById(R.id.buffering_spinner);
        errorView = (TextView) view.findViewById(R.id.live_error);
        controlsOverlay = view.findViewById(R.id.overlay_controls);
        sidePanel = view.findViewById(R.id.side_panel);
        infoBar = view.findViewById(R.id.info_bar);
        overlayMessageText = (TextView) view.findViewById(R.id.toast_message);
        channelNumberText = (TextView) view.findViewById(R.id.banner_number);
        channelNameText = (TextView) view.findViewById(R.id.banner_name);
        categoryNameText = (TextView) view.findViewById(R.id.banner_resolution);
        clockText = (TextView) view.findViewById(R.id.banner_clock);
        epgNextTitle = (TextView) view.findViewById(R.id.banner_epg_next);
        epgNowText = (TextView) view.findViewById(R.id.banner_epg);
        playPauseButton = (ImageButton) view.findViewById(R.id.ctrl_play_pause);
        prevChannelButton = (ImageButton) view.findViewById(R.id.ctrl_prev);
        nextChannelButton = (ImageButton) view.findViewById(R.id.ctrl_next);
        volumeButton = (ImageButton) view.findViewById(R.id.ctrl_volume);
        categoryList = (RecyclerView) view.findViewById(R.id.rv_categories);
        channelList = (RecyclerView) view.findViewById(R.id.channel_list);
        emptyStateView = (EmptyStateView) view.findViewById(R.id.channel_list_empty);
        categoryHeader = (SidebarPanelHeader) view.findViewById(R.id.header_categories);
        channelHeader = (SidebarPanelHeader) view.findViewById(R.id.header_channels);
        closeButton = (ImageButton) view.findViewById(R.id.btn_close);
        listButton = (ImageButton) view.findViewById(R.id.btn_list);
        homeButton = (ImageButton) view.findViewById(R.id.btn_back_home);
        zoomButton = (ImageButton) view.findViewById(R.id.btn_zoom);
        refreshButton = (ImageButton) view.findViewById(R.id.btn_refresh);
        epgButton = (ImageButton) view.findViewById(R.id.btn_epg);
        archiveButton = (ImageButton) view.findViewById(R.id.btn_archive);
        // Needs streamHttp and connectivity to be set already, since setupPlayer reads both.
        setupPlayer();
        if (categoryList != null) {
            // Both lists use fixed size, no item animator and no overscroll glow, so rows don't
            // move while focus steps through them.
            categoryList.setLayoutManager(new LinearLayoutManager(requireContext()));
        }
        if (categoryList != null) {
            categoryList.setHasFixedSize(true);
        }
        if (categoryList != null) {
            categoryList.setItemAnimator(null);
        }
        if (categoryList != null) {
            categoryList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        if (categoryList != null) {
            ChannelActionHandler onCategorySelected = new ChannelActionHandler(this, 6);
            ChannelActionHandler onCategoryFocused = new ChannelActionHandler(this, 0);
            ChannelActionHandler onCategoryLongPress = new ChannelActionHandler(this, 1);
            categoryList.setAdapter(new CategoryAdapter(onCategorySelected, onCategoryFocused, null, null, onCategoryLongPress, 12));
        }
        // D-pad focus routing between the two lists and the control buttons
        if (categoryList != null) {
            categoryList.setNextFocusRightId(R.id.channel_list);
        }
        if (channelList != null) {
            // Up and left from the controls go back to the channel list. Right from the channel
            // list and from the volume button goes to homeButton.
            channelList.setNextFocusLeftId(R.id.rv_categories);
        }
        if (channelList != null) {
            channelList.setNextFocusRightId(R.id.btn_back_home);
        }
        if (listButton != null) {
            listButton.setNextFocusUpId(R.id.channel_list);
        }
        if (listButton != null) {
            listButton.setNextFocusLeftId(R.id.channel_list);
        }
        if (prevChannelButton != null) {
            prevChannelButton.setNextFocusUpId(R.id.channel_list);
        }
        if (playPauseButton != null) {
            playPauseButton.setNextFocusUpId(R.id.channel_list);
        }
        if (nextChannelButton != null) {
            nextChannelButton.setNextFocusUpId(R.id.channel_list);
        }
        if (volumeButton != null) {
            volumeButton.setNextFocusUpId(R.id.channel_list);
        }
        if (volumeButton != null) {
            volumeButton.setNextFocusRightId(R.id.btn_back_home);
        }
        if (homeButton != null) {
            homeButton.setNextFocusLeftId(R.id.channel_list);
        }
        if (zoomButton != null) {
            zoomButton.setNextFocusLeftId(R.id.channel_list);
        }
        if (refreshButton != null) {
            refreshButton.setNextFocusLeftId(R.id.channel_list);
        }
        if (epgButton != null) {
            epgButton.setNextFocusLeftId(R.id.channel_list);
        }
        if (archiveButton != null) {
            archiveButton.setNextFocusLeftId(R.id.channel_list);
        }
        // Each header gets a label, icon and search hint, and a HideControlsAction as its home-tap
        // action.
        SidebarPanelHeader header = categoryHeader;
        if (header != null) {
            header.setLabel("CATEGORIES");
            header.setIcon(R.drawable.ic_playlist);
            header.setSearchHint("Search categories\u2026");
            header.setOnHomeTap(new HideControlsAction(this, 0));
        }
        SidebarPanelHeader channelsHeader = channelHeader;
        if (channelsHeader != null) {
            channelsHeader.setLabel("CHANNELS");
            channelsHeader.setIcon(R.drawable.ic_live_tv);
            channelsHeader.setSearchHint("Search channels\u2026");
            channelsHeader.setOnHomeTap(new HideControlsAction(this, 1));
        }
        if (channelList != null) {
            channelList.setLayoutManager(new LinearLayoutManager(requireContext()));
        }
        if (channelList != null) {
            channelList.setHasFixedSize(true);
        }
        if (channelList != null) {
            channelList.setItemAnimator(null);
        }
        if (channelList != null) {
            channelList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        if (channelList != null) {
            // Keeps 20 off-screen rows bound, so scrolling back through a long channel list can
            // reuse them without rebinding.
            channelList.setItemViewCacheSize(20);
        }
        if (channelList != null) {
            ChannelActionHandler onChannelSelected = new ChannelActionHandler(this, 2);
            ChannelActionHandler onChannelLongPress = new ChannelActionHandler(this, 3);
            channelList.setAdapter(new ChannelAdapter(onChannelSelected, onChannelLongPress));
        }
        if (listButton != null) {
            listButton.setOnClickListener(new PlayerControlsClickListener(this, 5));
        }
        if (homeButton != null) {
            homeButton.setOnClickListener(new PlayerControlsClickListener(this, 6));
        }
        if (zoomButton != null) {
            zoomButton.setOnClickListener(new PlayerControlsClickListener(this, 7));
        }
        if (epgButton != null) {
            epgButton.setOnClickListener(new PlayerControlsClickListener(this, 8));
        }
        if (refreshButton != null) {
            refreshButton.setOnClickListener(new PlayerControlsClickListener(this, 9));
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(new PlayerControlsClickListener(this, 10));
        }
        if (archiveButton != null) {
            archiveButton.setOnClickListener(new PlayerControlsClickListener(this, 11));
        }
        if (playPauseButton != null) {
            playPauseButton.setOnClickListener(new PlayerControlsClickListener(this, 1));
        }
        if (prevChannelButton != null) {
            prevChannelButton.setOnClickListener(new PlayerControlsClickListener(this, 2));
        }
        if (nextChannelButton != null) {
            nextChannelButton.setOnClickListener(new PlayerControlsClickListener(this, 3));
        }
        if (volumeButton != null) {
            volumeButton.setOnClickListener(new PlayerControlsClickListener(this, 4));
        }
        // Search text from each header goes to a ChannelActionHandler; the query fields and the
        // filter methods below are what these searches feed.
        if (categoryHeader != null) {
            categoryHeader.setOnSearchChanged(new ChannelActionHandler(this, 4));
        }
        if (channelHeader != null) {
            channelHeader.setOnSearchChanged(new ChannelActionHandler(this, 5));
        }
        // The root view holds focus while no overlay is shown; hideOverlays returns focus to it
        // the same way.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // Cancelled first so a re-created view never leaves two collectors running.
        if (observeJob != null) {
            observeJob.cancel(null);
        }
        // Runs in the view's lifecycle scope, so it stops when the view is destroyed.
        observeJob = coroutines.CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null,
                new LifecycleCollector(this, null), 3);
        if (playerView != null) {
            playerView.setOnClickListener(new PlayerControlsClickListener(this, 0));
        }
        coroutines.CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null,
                new ClockUpdater(this, null), 3);
        // Registered against the view's lifecycle, so the callback is removed with the view; the
        // field keeps it for enabling and disabling.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                backCallback = new BackCallbackHolder(0, this));
    }

    /**
     * Builds the Xtream /live/{user}/{pass}/{streamId}.ts URL from the stored
     * account; the port is left out when it is blank, 80 or 443.
     */
    public final String buildStreamUrl(long streamId) {
        // Returns null when the username or password is blank or no host can be found; playChannel
        // then skips the channel.
        ServerConfig account = storage.serverConfig();
        String username = account.username;
        if (!StringsKt.isBlank(username)) {
            String password = account.password;
            if (!StringsKt.isBlank(password)) {
                // The panel's current host takes precedence; the stored host is used only when it
                // is the empty string.
                String host = panel.getCurrentHostName();
                if (host.length() == 0) {
                    host = account.host;
                }
                // The fallback can still be blank, and then no URL is built.
                if (StringsKt.isBlank(host)) {
                    return null;
                }
                String port = account.port;
                // The scheme follows the host and port as for every Xtream URL (https for 443 and
                // 2083, a host's own scheme kept).
                return XtreamApi.buildBaseUrl(host, port) + "/live/"
                        + username + "/" + password + "/" + streamId + ".ts";
            }
        }
        return null;
    }

    /**
     * Plays the channel whose number matches the typed digits, then clears them.
     */
    public final void selectChannelByNumber() {
        // The digits are cleared before the result is checked, so a failed entry never carries
        // over into the next one.
        String digits = channelDigits.toString();
        // Non-digit input, or a number too large for an int, yields null and nothing plays;
        // leading zeros are fine, so "007" becomes 7.
        Integer number = StringsKt.toIntOrNull(digits);
        channelDigits.setLength(0);
        if (number == null) {
            return;
        }
        LiveChannelEntity match = null;
        // Only categoryChannels is searched, and the first match wins; a channel with no viewOrder
        // counts as 0, so typing "0" picks the first such channel.
        for (LiveChannelEntity channel : categoryChannels) {
            Integer viewOrder = channel.getViewOrder();
            if ((viewOrder != null ? viewOrder.intValue() : 0) == number.intValue()) {
                match = channel;
                break;
            }
        }
        if (match == null) {
            return;
        }
        playChannel(match);
    }

    /**
     * Both timestamps must be present; EPG times are in seconds and become milliseconds for Date.
     */
    public final String formatEpgTimeRange(XtreamEpgEntryDto entry) {
        if ((entry != null ? entry.getStartTimestamp() : null) != null && entry.getStopTimestamp() != null) {
            SimpleDateFormat format = timeFormat;
            // The result begins with a separator so it can be appended to a title; for example
            // start 1000 s and stop 4600 s give "  ·  HH:mm – HH:mm", one hour apart in local
            // time.
            return "  \u00b7  " + format.format(new Date(entry.getStartTimestamp().longValue() * 1000L)) + " \u2013 "
                    + format.format(new Date(entry.getStopTimestamp().longValue() * 1000L));
        }
        return "";
    }

    /**
     * The info key and the EPG button: loads now/next again for the current channel and shows the
     * info bar.
     */
    public final void loadEpg() {
        // Needs a current channel; before anything has played this does nothing.
        LiveChannelEntity channel = currentChannel;
        if (channel == null) {
            return;
        }
        LiveTvViewModel viewModel = getViewModel();
        // The previous load is cancelled so only one now/next request is active. Unlike
        // playChannel, the shown EPG is not cleared first and streamId is not checked.
        if (viewModel.epgJob != null) {
            viewModel.epgJob.cancel(null);
        }
        viewModel.epgJob = coroutines.CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                new EpgNowNextLoader(viewModel, channel.getStreamId(), null), 3);
        showInfoBar();
    }

    public final LiveTvViewModel getViewModel() {
        return (LiveTvViewModel) viewModelLazy.getValue();
    }

    /**
     * Cancelling the hide timer stops it from firing later on overlays that are already hidden.
     */
    public final void hideOverlays() {
        if (controlsOverlay != null) {
            controlsOverlay.setVisibility(View.GONE);
        }
        if (sidePanel != null) {
            sidePanel.setVisibility(View.GONE);
        }
        if (overlayHideJob != null) {
            overlayHideJob.cancel(null);
        }
        View root = getView();
        if (root != null) {
            root.setFocusableInTouchMode(true);
            root.requestFocus();
        }
        // With the overlays gone, back presses go to other handlers again.
        if (backCallback != null) {
            backCallback.setEnabled(false);
        }
    }

    public final void playChannel(LiveChannelEntity channel) {
        // A blank URL on the channel counts as missing.
        String streamUrl = channel.getStreamUrl();
        if (streamUrl != null && StringsKt.isBlank(streamUrl)) {
            streamUrl = null;
        }
        // Fall back to the URL built from the stored account
        if (streamUrl == null) {
            streamUrl = buildStreamUrl(channel.getStreamId());
            if (streamUrl == null) {
                return;
            }
        }
        // Both early returns leave every field untouched, so the previous channel stays current.
        if (player == null) {
            return;
        }
        currentChannel = channel;
        // Every channel change restarts the retry count at 0.
        retryCount = 0;
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        RecyclerView.Adapter adapter = channelList != null ? channelList.getAdapter() : null;
        // The adapter's selectedStreamId is updated before both calls, so both rows see the new
        // selection.
        ChannelAdapter channelAdapter = adapter instanceof ChannelAdapter ? (ChannelAdapter) adapter : null;
        if (channelAdapter != null) {
            Long newId = channel.getStreamId();
            if (!newId.equals(channelAdapter.selectedStreamId)) {
                Long previousId = channelAdapter.selectedStreamId;
                channelAdapter.selectedStreamId = newId;
                channelAdapter.setSelectedStream(previousId);
                channelAdapter.setSelectedStream(newId);
            }
        }
        if (channelNumberText != null) {
            Integer viewOrder = channel.getViewOrder();
            // Zero-padded to three digits: viewOrder 7 shows "007", and a channel with no
            // viewOrder shows "000".
            channelNumberText.setText(String.format("%03d", Integer.valueOf(viewOrder != null ? viewOrder.intValue() : 0)));
        }
        if (channelNameText != null) {
            String displayName = channel.getDisplayName();
            channelNameText.setText(displayName == null ? "" : displayName);
        }
        LiveCategoryEntity category = null;
        for (LiveCategoryEntity candidate : categories) {
            // Category ids are strings and are parsed to Long before the comparison, so a
            // non-numeric id never matches; with no match the label is empty.
            if (Objects.equals(StringsKt.toLongOrNull(candidate.getId()), channel.getCategoryId())) {
                category = candidate;
                break;
            }
        }
        String categoryName = category != null ? category.getName() : null;
        if (categoryName == null) {
            categoryName = "";
        }
        if (categoryNameText != null) {
            categoryNameText.setText(categoryName);
        }
        if (archiveButton != null) {
            // The archive button is shown only when tvArchive is exactly 1.
            archiveButton.setVisibility(channel.getTvArchive() != 1 ? View.GONE : View.VISIBLE);
        }
        showInfoBar();
        // Reset the EPG now/next state and load it for the new channel
        LiveTvViewModel viewModel = getViewModel();
        long streamId = channel.getStreamId();
        Job epgJob = viewModel.epgJob;
        if (epgJob != null) {
            epgJob.cancel(null);
        }
        // Clearing now/next first stops the banner from showing the previous channel's programme
        // while the new one loads.
        EpgWindow emptyEpg = new EpgWindow(null, null);
        MutableStateFlow epgNowNext = viewModel.epgNowNext;
        epgNowNext.setValue(emptyEpg);
        // A streamId of 0 or less leaves the EPG empty.
        if (streamId > 0L) {
            viewModel.epgJob = coroutines.CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                    new EpgNowNextLoader(viewModel, streamId, null), 3);
        }
        currentStreamUrl = streamUrl;
        // Cancelling the pending start means rapid channel changes only start the last requested
        // stream.
        if (streamJob != null) {
            streamJob.cancel(null);
        }
        streamJob = coroutines.CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null,
                new StreamPlayerStarter(this, streamUrl, null), 3);
    }

    /**
     * Filters categories by the search text and lists favorites first.
     */
    public final void filterCategories() {
        // Both the query and the names are lowercased with Locale.ROOT, so matching does not
        // depend on the device language.
        String query = categoryQuery.toLowerCase(Locale.ROOT);
        List<LiveCategoryEntity> matches;
        if (query.length() == 0) {
            matches = categories;
        } else {
            ArrayList<LiveCategoryEntity> found = new ArrayList<>();
            for (LiveCategoryEntity category : categories) {
                String name = category.getName();
                if (name == null) {
                    name = "";
                }
                String lowerName = name.toLowerCase(Locale.ROOT);
                if (lowerName.contains(query)) {
                    found.add(category);
                }
            }
            matches = found;
        }
        // The favourite ids come from the view model's current value; filtering runs again only
        // when this method is called.
        Set favorites = (Set) getViewModel().favoriteCategoryIds.getValue();
        ArrayList<LiveCategoryEntity> favoriteCategories = new ArrayList<>();
        ArrayList<LiveCategoryEntity> otherCategories = new ArrayList<>();
        // A stable split: favourites come first and each group keeps its original order, so
        // categories A, B, C with B a favourite become B, A, C.
        for (LiveCategoryEntity category : matches) {
            if (favorites.contains(category.getId())) {
                favoriteCategories.add(category);
                continue;
            }
            otherCategories.add(category);
        }
        List<LiveCategoryEntity> ordered = CollectionsKt.plus(favoriteCategories, otherCategories);
        ArrayList<CategoryRow> rows = new ArrayList<>(ordered.size());
        int index = 0;
        for (LiveCategoryEntity category : ordered) {
            // Positions are 1-based and follow the reordered list, so in that example B is 1, A is
            // 2 and C is 3.
            int position = index + 1;
            String id = category.getId();
            String name = category.getName();
            String title = name == null ? "" : name;
            boolean favorite = favorites.contains(category.getId());
            // Any non-zero isLocked value marks the row as locked.
            boolean locked = category.isLocked() != 0;
            rows.add(new CategoryRow(id, title, R.drawable.ic_category, favorite, Integer.valueOf(position), locked, 8));
            index = position;
        }
        RecyclerView.Adapter adapter = categoryList != null ? categoryList.getAdapter() : null;
        ListAdapter listAdapter = null;
        if (adapter instanceof CategoryAdapter) {
            listAdapter = (CategoryAdapter) adapter;
        }
        if (listAdapter != null) {
            // DeferredFocusSetup is passed as submitList's commit callback, so it runs only once
            // the new rows are applied.
            listAdapter.submitList(rows, new DeferredFocusSetup(this, 0));
        }
        if (categoryHeader != null) {
            // The header count is the number of rows after filtering, not the total.
            categoryHeader.setCount(rows.size());
        }
    }

    /**
     * Without a query shows the category's channels; with one, searches all
     * channels by name or channel number.
     */
    public final void filterChannels() {
        // The query is lowercased for name matching; number matching compares digits, which
        // lowercasing does not change.
        String query = channelQuery.toLowerCase(Locale.ROOT);
        List<LiveChannelEntity> matches;
        if (query.length() == 0) {
            matches = categoryChannels;
        } else {
            ArrayList<LiveChannelEntity> found = new ArrayList<>();
            // A search runs over all channels in every category, not just the current one.
            for (LiveChannelEntity channel : allChannels) {
                String displayName = channel.getDisplayName();
                boolean nameMatches = false;
                if (displayName != null) {
                    String lowerName = displayName.toLowerCase(Locale.ROOT);
                    nameMatches = lowerName.contains(query);
                }
                if (!nameMatches) {
                    // Falls back to a substring match on the channel number, so "12" matches
                    // channels 12, 112 and 120; channels with no number can only match by name.
                    Integer viewOrder = channel.getViewOrder();
                    if (viewOrder == null) {
                        continue;
                    }
                    String number = viewOrder.toString();
                    if (number == null || !number.contains(query)) {
                        continue;
                    }
                }
                found.add(channel);
            }
            matches = found;
        }
        // Stored before submitList, so lookups in showOverlaysAndFocus use the same list the
        // adapter shows.
        filteredChannels = matches;
        RecyclerView.Adapter adapter = channelList != null ? channelList.getAdapter() : null;
        ListAdapter listAdapter = null;
        if (adapter instanceof ChannelAdapter) {
            listAdapter = (ChannelAdapter) adapter;
        }
        if (listAdapter != null) {
            listAdapter.submitList(filteredChannels, new DeferredFocusSetup(this, 1));
        }
        if (channelHeader != null) {
            channelHeader.setCount(filteredChannels.size());
        }
        // An empty result swaps the list for the empty-state view; the message says whether a
        // search or the category itself came up empty.
        boolean empty = filteredChannels.isEmpty();
        if (emptyStateView != null) {
            emptyStateView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if (channelList != null) {
            channelList.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
        if (empty) {
            Pair message;
            if (query.length() > 0) {
                message = new Pair("No matches", "Try a different search term.");
            } else {
                message = new Pair("No channels", "This category has no channels right now.");
            }
            String title = (String) message.getFirst();
            String subtitle = (String) message.getSecond();
            if (emptyStateView != null) {
                emptyStateView.showState(title, subtitle, R.drawable.ic_live_tv);
            }
        }
    }

    public final void stopPlayback() {
        // Each step has its own try block, so a failure in one still lets the others run.
        try {
            if (streamJob != null) {
                streamJob.cancel(null);
            }
        } catch (Throwable e) {}
        streamJob = null;
        ExoPlayer current = player;
        if (current != null) {
            try {
                // The view is detached before release, so it never holds a released player.
                if (playerView != null) {
                    playerView.setPlayer(null);
                }
            } catch (Throwable e) {}
            try {
                // The listener is removed before release so the released player makes no calls
                // into this fragment.
                current.removeListener(playerListener);
            } catch (Throwable e) {}
            try {
                current.release();
            } catch (Throwable e) {
                Log.w(TAG, "player release failed", e);
            }
        }
        // Both fields are cleared even if release threw, so later calls see no player and
        // setupPlayer builds a fresh one.
        player = null;
        currentChannel = null;
    }

    public final void scheduleOverlayHide() {
        // Each call cancels the pending hide and starts OverlayAutoHide again, so the timer counts
        // from the latest call.
        if (overlayHideJob != null) {
            overlayHideJob.cancel(null);
        }
        overlayHideJob = coroutines.CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null,
                new OverlayAutoHide(this, null), 3);
    }

    public final void setupPlayer() {
        // An existing player is detached from the view and released before a replacement is built.
        ExoPlayer previous = player;
        if (previous != null) {
            try {
                if (playerView != null) {
                    playerView.setPlayer(null);
                }
            } catch (Throwable e) {}
            try {
                previous.release();
            } catch (Throwable e) {
                Log.w(TAG, "setupPlayer prior release failed", e);
            }
        }
        // Streams are fetched over the injected streamHttp client through OkHttp, with the app's
        // default user agent on every request.
        OkHttpDataSource.Factory dataSourceFactory = new OkHttpDataSource.Factory(streamHttp).setUserAgent(AppConfig.DEFAULT_USER_AGENT);
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(requireContext()).setDataSourceFactory(dataSourceFactory);
        Context context = requireContext();
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context).setMediaSourceFactory(mediaSourceFactory);
        // The buffer profile is read once, when the player is built, so a later profile change
        // affects only the next player.
        ExoPlayer newPlayer = builder.setLoadControl(((BufferProfile) connectivity.bufferProfile.getValue()).buildLoadControl()).build();
        newPlayer.addListener(playerListener);
        // Set before any media is added, so a stream starts playing as soon as it is ready without
        // a separate play call.
        newPlayer.setPlayWhenReady(true);
        player = newPlayer;
        if (playerView != null) {
            playerView.setPlayer(newPlayer);
        }
        if (playerView != null) {
            playerView.setResizeMode(resizeMode);
        }
    }

    public final void showInfoBar() {
        // Each call shows the bar and restarts InfoBarAutoHide, so the bar stays up for a full
        // period after the latest change.
        if (infoBar != null) {
            infoBar.setVisibility(View.VISIBLE);
        }
        if (infoBarJob != null) {
            infoBarJob.cancel(null);
        }
        infoBarJob = coroutines.CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null,
                new InfoBarAutoHide(this, null), 3);
    }

    public final void showChannelError(String message) {
        if (errorView != null) {
            // The fixed first line goes above the caller's message, for example "Channel
            // unavailable\nTimeout".
            errorView.setText("Channel unavailable\n".concat(message));
        }
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the overlays and focuses either the controls or the current
     * channel in the list.
     */
    public final void showOverlaysAndFocus(boolean focusControls) {
        if (controlsOverlay != null) {
            controlsOverlay.setVisibility(View.VISIBLE);
        }
        if (sidePanel != null) {
            sidePanel.setVisibility(View.VISIBLE);
        }
        if (infoBar != null) {
            infoBar.setVisibility(View.VISIBLE);
        }
        // Focus goes to the home button for the controls, or to the channel list otherwise.
        if (focusControls) {
            if (homeButton != null) {
                homeButton.requestFocus();
            }
        } else {
            if (channelList != null) {
                channelList.requestFocus();
            }
            LiveChannelEntity channel = currentChannel;
            if (channel != null) {
                int index = -1;
                int position = 0;
                // The current channel is matched by streamId in the filtered list; if a search
                // leaves it out, the list is not scrolled.
                for (LiveChannelEntity candidate : filteredChannels) {
                    if (candidate.getStreamId() == channel.getStreamId()) {
                        index = position;
                        break;
                    }
                    position++;
                }
                if (index >= 0) {
                    if (channelList != null) {
                        channelList.scrollToPosition(index);
                    }
                }
            }
        }
        // Showing the overlays starts the auto-hide timer, and back is enabled so it can close
        // them.
        scheduleOverlayHide();
        if (backCallback != null) {
            backCallback.setEnabled(true);
        }
    }

    public final void showOverlayMessage(String message) {
        if (overlayMessageText != null) {
            overlayMessageText.setText(message);
        }
        if (overlayMessageText != null) {
            overlayMessageText.setVisibility(View.VISIBLE);
        }
        // Restarting MessageAutoHide on each call gives a new message its full display time.
        if (messageJob != null) {
            messageJob.cancel(null);
        }
        messageJob = coroutines.CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null,
                new MessageAutoHide(this, null), 3);
    }

    /**
     * Mutes, or restores the saved volume with a floor of 0.5.
     */
    public final void toggleMute() {
        // With no player, nothing changes, including isMuted.
        Player current = player;
        if (current == null) {
            return;
        }
        if (!isMuted) {
            savedVolume = current.getVolume();
            current.setVolume(0.0F);
            isMuted = true;
            if (volumeButton != null) {
                volumeButton.setImageResource(android.R.drawable.ic_lock_silent_mode);
            }
        } else {
            float volume = savedVolume;
            // The restored volume is at least 0.5: a level saved at 0.3 comes back as 0.5, while
            // 0.8 comes back as 0.8.
            current.setVolume(volume < 0.5F ? 0.5F : volume);
            isMuted = false;
            if (volumeButton != null) {
                volumeButton.setImageResource(R.drawable.ic_volume_up);
            }
        }
    }

    public final void updatePlayPauseIcon() {
        Player current = player;
        boolean playing = false;
        // Counts as playing when playWhenReady is set and the player has not ended, so buffering
        // still shows the pause icon.
        if (current != null && current.getPlayWhenReady()) {
            playing = player == null || player.getPlaybackState() != Player.STATE_ENDED;
        }
        if (playPauseButton != null) {
            playPauseButton.setImageResource(playing ? android.R.drawable.ic_media_pause : R.drawable.ic_play);
        }
    }

    /**
     * Moves by delta from the current channel within the category's channels.
     */
    public final void switchChannelBy(int delta) {
        // Works on the category list rather than the filtered list, so a search has no effect on
        // prev/next.
        List<LiveChannelEntity> channels = categoryChannels;
        if (channels.isEmpty()) {
            return;
        }
        LiveChannelEntity current = currentChannel;
        // With no current channel, the first channel is treated as current.
        long streamId = (current == null ? CollectionsKt.first(channels) : current).getStreamId();
        int currentIndex = -1;
        int position = 0;
        for (LiveChannelEntity channel : channels) {
            if (channel.getStreamId() == streamId) {
                currentIndex = position;
                break;
            }
            position++;
        }
        // A current channel outside this category is treated as index 0, so a delta of +1 plays
        // the second channel.
        if (currentIndex < 0) {
            currentIndex = 0;
        }
        // The target is clamped without wrapping: with 10 channels at index 9, +1 gives 10,
        // clamped to 9, which equals the current index, so nothing plays.
        int target = RangesKt.coerceIn(delta + currentIndex, 0, channels.size() - 1);
        if (target != currentIndex) {
            playChannel(channels.get(target));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the container supplies only the layout params, and the
        // fragment attaches the view itself.
        return inflater.inflate(R.layout.fragment_live, container, false);
    }
}
