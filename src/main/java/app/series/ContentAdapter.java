/*
 * Feeds a RecyclerView from one ListAdapter that runs in one of two modes, fixed by the
 * constructor used: episode rows of one series, or series cards. Each mode has its own diff
 * callback, item type, layout and view holder, and kind picks the branch in every callback.
 * Binding resets every text, visibility, image and listener on each call because holders are
 * reused, and it hides any field whose source value is missing. The payload field holds state for
 * the mode: watched fractions for episodes, key-navigation state for series cards.
 */
package app.series;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.buffer.TvDeviceCheck;
import app.data.generated.ActionHandler;
import app.home2.ActionClickListener;
import app.livetv.ItemDiffCallback;
import app.livetv.KeyNavigationListener;

import collections.JoinToStringDefaults;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import navigation.GridKeyState;

import com.selvabex.saas.R;
import com.selvabex.saas.data.api.model.XtreamEpisodeDto;
import com.selvabex.saas.data.api.model.XtreamEpisodeInfo;
import com.selvabex.saas.data.db.entities.SeriesEntity;

import java.util.Arrays;
import java.util.Map;

import text.Strings;

public final class ContentAdapter extends ListAdapter {
    /**
     * Set once by the constructor: a ScreenCallbacks in series mode, an ActionHandler in episode
     * mode.
     */
    public final Function1 callback;
    /**
     * Read on every bind and cast by mode: in episode mode a Map from episode id to a watched
     * fraction Float, in series mode a GridKeyState or null. A replacement value must match the
     * mode, and rows show it only after they are bound again.
     */
    public Object payload;
    // 0: episodes of one series, 1: series list
    public final int kind;

    public static final ItemDiffCallback SERIES_DIFF = new ItemDiffCallback(6);
    public static final ItemDiffCallback EPISODE_DIFF = new ItemDiffCallback(5);

    /**
     * Series mode: the grid state turns on key handling for each card, and stable ids keep views
     * tied to the same series across list updates.
     */
    public ContentAdapter(ScreenCallbacks screenCallbacks, GridKeyState gridKeyState) {
        super(SERIES_DIFF);
        this.kind = 1;
        this.callback = screenCallbacks;
        this.payload = gridKeyState;
        this.setHasStableIds(true);
    }

    /**
     * Episode mode starts with an empty progress map, so no resume bar shows until payload is
     * replaced with real fractions.
     */
    public ContentAdapter(ActionHandler handler) {
        super(EPISODE_DIFF);
        kind = 0;
        this.callback = handler;
        this.setHasStableIds(true);
        this.payload = MapsKt.emptyMap();
    }

    @Override
    public long getItemId(int position) {
        // The item id is the hash of the item's own id, and the item must be of the type the mode
        // expects or the cast throws.
        switch (kind) {
            case 0:
                return ((XtreamEpisodeDto) this.getItem(position)).getId().hashCode();
            default:
                return ((SeriesEntity) this.getItem(position)).getId().hashCode();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each mode uses a single view type, so the layout and holder follow from kind alone.
        switch (kind) {
            case 0: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_episode, viewGroup, false);
                return new EpisodeViewHolder(view);
            }
            default: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_movie, viewGroup, false);
                return new SeriesCardViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (kind) {
            case 0: {
                EpisodeViewHolder episodeHolder = (EpisodeViewHolder) holder;
                XtreamEpisodeDto xtreamEpisodeDto = (XtreamEpisodeDto) this.getItem(position);
                // Zero-pads season and episode, so season 1, episode 7 gives "S01 · E07"; %02d
                // needs integer values.
                String format = String.format("S%02d \u00b7 E%02d", Arrays.copyOf(new Object[] { xtreamEpisodeDto.getSeason(), xtreamEpisodeDto.getEpisodeNum() }, 2));
                episodeHolder.number.setText(format);
                episodeHolder.title.setText(xtreamEpisodeDto.getTitle());
                final XtreamEpisodeInfo info = xtreamEpisodeDto.getInfo();
                String plot;
                // A missing info object, a null plot and a whitespace-only plot all count as no
                // plot, which hides the overview line.
                if (info == null || (plot = info.getPlot()) == null || StringsKt.isBlank(plot)) {
                    plot = null;
                }
                final TextView overview = episodeHolder.overview;
                int overviewVisibility;
                if (plot != null) {
                    overviewVisibility = View.VISIBLE;
                }
                else {
                    overviewVisibility = View.GONE;
                }
                overview.setVisibility(overviewVisibility);
                // Setting null clears the text a previously bound episode left in this reused
                // view.
                episodeHolder.overview.setText(plot);
                final XtreamEpisodeInfo info2 = xtreamEpisodeDto.getInfo();
                String duration;
                // Duration follows the same rule as the plot: absent or blank hides the duration
                // view.
                if (info2 == null || (duration = info2.getDuration()) == null || StringsKt.isBlank(duration)) {
                    duration = null;
                }
                final TextView duration2 = episodeHolder.duration;
                int durationVisibility;
                if (duration != null) {
                    durationVisibility = View.VISIBLE;
                }
                else {
                    durationVisibility = View.GONE;
                }
                duration2.setVisibility(durationVisibility);
                episodeHolder.duration.setText(duration);
                final Map map = (Map) this.payload;
                // Looked up by episode id; an episode with no entry counts as 0 and so gets no
                // bar.
                final Float value = (Float) map.get(xtreamEpisodeDto.getId());
                float progress;
                if (value != null) {
                    progress = value;
                }
                else {
                    progress = 0.0f;
                }
                // Only partly watched episodes show the resume bar
                final boolean showProgress = progress > 0.02f && progress < 0.98f;
                episodeHolder.progressContainer.setVisibility(showProgress ? View.VISIBLE : View.GONE);
                final View resumeBar = episodeHolder.resumeBar;
                int resumeBarVisibility;
                if (showProgress) {
                    resumeBarVisibility = View.VISIBLE;
                }
                else {
                    resumeBarVisibility = View.GONE;
                }
                resumeBar.setVisibility(resumeBarVisibility);
                if (showProgress) {
                    // Queued on the view's message queue, so the WidthAdjuster runs after this
                    // bind returns rather than during it.
                    episodeHolder.resumeBar.post(new WidthAdjuster(episodeHolder, progress));
                }
                final ImageView cover = episodeHolder.cover;
                final XtreamEpisodeInfo info3 = xtreamEpisodeDto.getInfo();
                // Without episode info the load gets a null model; ALL keeps both source and
                // transformed images on disk, and dontAnimate skips the transition when an image
                // lands in a reused row.
                com.bumptech.glide.Glide.with(cover.getContext()).load(info3 != null ? info3.getMovieImage() : null).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).centerCrop().dontAnimate().into(cover);
                // Rebuilt on each bind so the listener carries this row's episode, not the one
                // from an earlier use of the holder.
                episodeHolder.itemView.setOnClickListener(new ActionClickListener(this, 5, xtreamEpisodeDto));
                return;
            }
            default: {
                final SeriesCardViewHolder seriesHolder = (SeriesCardViewHolder) holder;
                final SeriesEntity seriesEntity = (SeriesEntity) this.getItem(position);
                final String title = seriesEntity.getTitle();
                String empty;
                if (title != null) {
                    empty = title;
                }
                else {
                    // A null title becomes empty text so a reused card never keeps an old title.
                    empty = "";
                }
                seriesHolder.title.setText(empty);
                final String rating = seriesEntity.getRating();
                String ratingText;
                // Null, blank, "N/A" and "0" ratings hide the rating view; a value like "7.8" is
                // shown as is.
                if (rating != null && !StringsKt.isBlank(rating) && !rating.equals("N/A") && !rating.equals("0")) {
                    ratingText = rating;
                }
                else {
                    ratingText = null;
                }
                int ratingVisibility;
                if (ratingText != null) {
                    ratingVisibility = View.VISIBLE;
                }
                else {
                    ratingVisibility = View.GONE;
                }
                seriesHolder.rating.setVisibility(ratingVisibility);
                if (ratingText != null) {
                    seriesHolder.rating.setText(ratingText);
                }
                // The year is the first four characters of the release date, only if all are digits
                String year;
                if ((year = seriesEntity.getReleaseDate()) != null) {
                    // For example, "2019-03-02" gives "2019", "201" gives null for being too
                    // short, and "TBA 2019" gives null at its first non-digit.
                    year = StringsKt.take(year, 4);
                    if (year.length() != 4) {
                        year = null;
                    }
                    else {
                        for (int index = 0; index < year.length(); index++) {
                            if (!Character.isDigit(year.charAt(index))) {
                                year = null;
                                break;
                            }
                        }
                    }
                }
                String genre;
                if ((genre = seriesEntity.getGenre()) != null) {
                    // Only the first piece of a genre split on commas or slashes is used, so
                    // "Drama / Crime" gives "Drama"; if that piece trims to blank, no genre is
                    // shown.
                    final String firstGenre = (String) CollectionsKt.firstOrNull(Strings.split(genre, new String[] { ",", "/" }));
                    if (firstGenre != null) {
                        genre = StringsKt.trim(firstGenre).toString();
                        String trimmed = null;
                        if (genre != null && !StringsKt.isBlank(genre)) {
                            trimmed = genre;
                        }
                        genre = trimmed;
                    }
                    else {
                        genre = null;
                    }
                }
                else {
                    genre = null;
                }
                // Year and genre are joined with a spaced middle dot and nulls are skipped: both
                // give "2019  ·  Drama", one gives just that value, none gives empty text, which
                // hides the meta line.
                final String meta = JoinToStringDefaults.joinToString(ArraysKt.filterNotNull(new String[] { year, genre }), "  \u00b7  ", null, null, null, 62);
                int metaVisibility;
                if (meta.length() > 0) {
                    metaVisibility = View.VISIBLE;
                }
                else {
                    metaVisibility = View.GONE;
                }
                final TextView metaView = seriesHolder.meta;
                metaView.setVisibility(metaVisibility);
                metaView.setText(meta);
                final ImageView poster = seriesHolder.poster;
                com.bumptech.glide.Glide.with(poster.getContext()).load(seriesEntity.getIcon()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).centerCrop().dontAnimate().into(poster);
                seriesHolder.itemView.setOnClickListener(new ActionClickListener(this, 6, seriesEntity));
                final int variant = 2;
                final GridKeyState gridKeyState = (GridKeyState) this.payload;
                // Key handling is added only when a grid state was supplied; each bind reapplies
                // focusability and replaces the key listener, so the card takes focus from keys
                // but not from touch.
                if (gridKeyState != null) {
                    final View itemView = seriesHolder.itemView;
                    final TvDeviceCheck tvDeviceCheck = new TvDeviceCheck(variant, seriesHolder);
                    itemView.setFocusable(true);
                    itemView.setFocusableInTouchMode(false);
                    itemView.setOnKeyListener(new KeyNavigationListener(gridKeyState, variant, tvDeviceCheck));
                }
                return;
            }
        }
    }

    @Override
    public void onViewRecycled(final RecyclerView.ViewHolder holder) {
        // Clearing the Glide target cancels a load still in flight, so it cannot later draw into a
        // view that now shows another row, and releases the image the view holds.
        switch (kind) {
            case 0: {
                EpisodeViewHolder episodeHolder = (EpisodeViewHolder) holder;
                ImageView cover = episodeHolder.cover;
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(cover.getContext());
                requestManager.clear(cover);
                super.onViewRecycled(episodeHolder);
                return;
            }
            default: {
                SeriesCardViewHolder seriesHolder = (SeriesCardViewHolder) holder;
                ImageView poster = seriesHolder.poster;
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(poster.getContext());
                requestManager.clear(poster);
                super.onViewRecycled(seriesHolder);
                return;
            }
        }
    }
}
