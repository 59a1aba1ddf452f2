/*
 * Shows MovieEntity items in a RecyclerView grid. onCreateViewHolder inflates each cell into a
 * MovieViewHolder. onBindViewHolder fills the title, the rating and a year/genre line, loads the
 * poster with Glide and sets the click listener. When a GridKeyState is given, it also sets key
 * navigation. onViewRecycled cancels the poster load so a reused cell does not receive a late
 * image.
 */
package app.movies;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import collections.JoinToStringDefaults;

import com.selvabex.saas.R;
import com.selvabex.saas.data.db.entities.MovieEntity;

import app.home2.ActionClickListener;
import app.livetv.ItemDiffCallback;
import app.livetv.KeyNavigationListener;
import app.buffer.TvDeviceCheck;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import navigation.GridKeyState;

import java.util.List;

import text.Strings;

public final class MovieAdapter extends ListAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(3);
    public final MovieScreenCallback callback;
    public final GridKeyState keyState;

    public MovieAdapter(MovieScreenCallback movieScreenCallback,
                        GridKeyState gridKeyState) {
        super(DIFF_CALLBACK);
        this.callback = movieScreenCallback;
        this.keyState = gridKeyState;
        // With stable ids on, getItemId must return the same value for the same movie across list
        // updates.
        setHasStableIds(true);
    }

    @Override
    public final long getItemId(int position) {
        MovieEntity entity = (MovieEntity) getItem(position);
        // The id string's hashCode serves as the item id, so it stays the same for as long as the
        // movie's id does.
        return entity.getId().hashCode();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MovieViewHolder movieViewHolder = (MovieViewHolder) holder;
        Intrinsics.checkNotNullParameter(movieViewHolder, "holder");
        MovieEntity entity = (MovieEntity) this.getItem(position);
        Intrinsics.checkNotNull(entity);
        String title = entity.getDisplayName();
        if (title == null) title = "";
        movieViewHolder.titleView.setText(title);
        String rating = entity.getRating();
        // The rating is hidden when it is null, blank, "N/A" or "0"; a value such as "7.5" is
        // shown as it is.
        if ((rating == null || StringsKt.isBlank(rating)) || rating.equals("N/A") || rating.equals("0")) rating = null;
        movieViewHolder.ratingView.setVisibility((rating != null) ? View.VISIBLE : View.GONE);
        if (rating != null) movieViewHolder.ratingView.setText(rating);
        String year = entity.getYear();
        if (year == null || StringsKt.isBlank(year)) year = null;
        String genre    = entity.getGenre();
        if (genre != null) {
            // Only the first genre is kept: "Drama, Action" and "Drama/Action" both give "Drama".
            // A blank first piece leaves genre null.
            List list = Strings.split(genre, new String[]{",", "/"});
            String firstGenre     = (String) CollectionsKt.firstOrNull(list);
            if (firstGenre != null) {
                String trimmed   = StringsKt.trim(firstGenre).toString();
                if (trimmed != null && !StringsKt.isBlank(trimmed)) {
                    genre = trimmed;
                } else {
                    genre = null;
                }
            } else genre = null;
        } else genre = null;
        // Missing parts are dropped before joining. Year 2019 with genre Drama gives both joined
        // by the dot separator, either one alone gives just that value, and neither gives an empty
        // string that hides metaView.
        String meta = JoinToStringDefaults.joinToString(ArraysKt.filterNotNull(new String[]{year, genre}), "  \u00b7  ", null, null, null, 62);
        int visibility  = meta.length() > 0 ? View.VISIBLE : View.GONE;
        movieViewHolder.metaView.setVisibility(visibility);
        movieViewHolder.metaView.setText(meta);
        ImageView imageView = movieViewHolder.posterView;
        String streamIcon = entity.getStreamIcon();
        com.bumptech.glide.RequestManager glide         = com.bumptech.glide.Glide.with(
                imageView.getContext());
        // Caches the poster on disk, crops it to fill the cell and shows it without a transition.
        glide.load(streamIcon)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).centerCrop().dontAnimate().into(imageView);
        movieViewHolder.itemView.setOnClickListener(
                new ActionClickListener(this, 4, entity));
        GridKeyState gridKeyState = this.keyState;
        // Without a keyState no key listener is set, and keys get the view's default handling.
        if (gridKeyState != null) {
            View view = movieViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            TvDeviceCheck positionSource    = new TvDeviceCheck(
                    1, movieViewHolder);
            view.setFocusable(true);
            // Not focusable in touch mode, so a tap triggers the click right away instead of first
            // taking focus.
            view.setFocusableInTouchMode(false);
            view.setOnKeyListener(new KeyNavigationListener(
                    gridKeyState, 2, positionSource));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(
                viewGroup.getContext()).inflate(
                R.layout.item_movie,
                viewGroup, false);
        Intrinsics.checkNotNull(view);
        return new MovieViewHolder(view);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        MovieViewHolder movieViewHolder = (MovieViewHolder) holder;
        Intrinsics.checkNotNullParameter(movieViewHolder, "holder");
        ImageView imageView     = movieViewHolder.posterView;
        com.bumptech.glide.RequestManager glide         = com.bumptech.glide.Glide.with(
                imageView.getContext());
        glide.getClass();
        // Cancels any pending load into this view, so a recycled cell cannot be filled by the
        // poster of its previous movie.
        glide.clear(imageView);
        super.onViewRecycled(movieViewHolder);
    }
}
