/*
 * Shows any item type as a poster with a title, using four functions given at construction: a key,
 * a title, an image address and a click action. The key drives both diffing, through
 * KeyedDiffCallback, and stable item ids. Each bind loads the image with Glide and sets a listener
 * that passes the item to the click function. Recycling clears the image load.
 */
package app.home2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.saas.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PosterAdapter extends ListAdapter {
    public final Function1 idSelector;
    public final Function1 titleSelector;
    public final Function1 imageSelector;
    public final Function1 clickHandler;

    public PosterAdapter(Function1 idSelector, Function1 titleSelector, Function1 imageSelector, Function1 clickHandler) {
        super(new KeyedDiffCallback(idSelector));
        this.idSelector = idSelector;
        this.titleSelector = titleSelector;
        this.imageSelector = imageSelector;
        this.clickHandler = clickHandler;
        // Stable ids let RecyclerView match views to items across updates through getItemId.
        setHasStableIds(true);
    }

    @Override
    public final long getItemId(int position) {
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        // The id is the key's hashCode widened to long, so two keys with equal hash codes get the
        // same id.
        return this.idSelector.invoke(item).hashCode();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PosterViewHolder holder = (PosterViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNull(item);
        CharSequence title = (CharSequence) this.titleSelector.invoke(item);
        holder.titleView.setText(title);
        // The poster is center-cropped, loaded without animation and disk-cached automatically.
        ImageView posterView = holder.posterView;
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(posterView.getContext())
                .load((String) this.imageSelector.invoke(item)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).centerCrop()).dontAnimate()).into(posterView);
        // A new listener per bind captures the item now at this position, so a reused holder calls
        // back with its current item.
        holder.itemView.setOnClickListener(new ActionClickListener(this, 0, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_poster, parent, false);
        Intrinsics.checkNotNull(view);
        return new PosterViewHolder(view);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        PosterViewHolder holder = (PosterViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        ImageView posterView = holder.posterView;
        RequestManager requestManager = Glide.with(posterView.getContext());
        requestManager.getClass();
        // Clearing stops a pending load and releases the image, so a reused holder does not show
        // the previous poster.
        requestManager.clear(posterView);
        super.onViewRecycled(holder);
    }
}
