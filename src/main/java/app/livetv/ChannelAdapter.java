/*
 * Displays live channels as rows keyed by stream id, binding a zero-padded number, the name, a
 * lock icon and selection styling. A tap goes through ActionClickListener, and a long press goes
 * through ItemLongClickListener, which calls onLongClick with the channel. Selection is read from
 * selectedStreamId. setSelectedStream finds the row with a given stream id and sends it a "select"
 * payload, and the payload bind restyles only the selection, leaving text and listeners as they
 * were.
 */
package app.livetv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.home2.ActionClickListener;

import com.selvabex.saas.R;
import com.selvabex.saas.data.db.entities.LiveChannelEntity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * RecyclerView adapter for the channel list.
 * Shows channel number (ViewOrder), name, lock icon, and playing indicator.
 */
public final class ChannelAdapter extends ListAdapter {

    public final ChannelActionHandler onClick;
    public final ChannelActionHandler onLongClick;
    /**
     * Stream id of the highlighted row, or null for none. It is read at bind time, and
     * setSelectedStream does not change it, so it must be assigned before that call for the new
     * row to show as selected.
     */
    public Long selectedStreamId;

    public ChannelAdapter(ChannelActionHandler onClick, ChannelActionHandler onLongClick) {
        super(diffCallback);
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        // Stable ids come from getItemId, so stream ids are expected to be unique within a
        // submitted list.
        setHasStableIds(true);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel, parent, false);
        LinearLayout layout = null;
        // ChannelViewHolder requires a LinearLayout root, so any other inflated root is wrapped in
        // a new LinearLayout and the holder still finds the row's views beneath it.
        if (row instanceof LinearLayout) {
            layout = (LinearLayout) row;
        }
        if (layout == null) {
            layout = new LinearLayout(parent.getContext());
            layout.addView(row);
        }
        return new ChannelViewHolder(layout);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChannelViewHolder viewHolder = (ChannelViewHolder) holder;

        LiveChannelEntity channel = (LiveChannelEntity) getItem(position);

        // Show channel number with leading zeros
        Integer viewOrder = channel.getViewOrder();
        // Without a view order, the number is 1-based from the adapter position, so position 4
        // shows "005". Numbers above 999 keep all their digits.
        int num = viewOrder != null ? viewOrder.intValue() : position + 1;
        String numStr = String.format("%03d", Arrays.copyOf(new Object[]{Integer.valueOf(num)}, 1));
        viewHolder.numberText.setText(numStr);

        String displayName = channel.getDisplayName();
        if (displayName == null) {
            displayName = "";
        }
        viewHolder.nameText.setText(displayName);

        viewHolder.itemView.setOnClickListener(new ActionClickListener(this, 2, channel));

        // onLongClick is final, so either every row of an adapter gets the listener or none does,
        // and a recycled row keeps a consistent setup.
        if (onLongClick != null) {
            viewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, channel, 0));
        }

        // Show/hide lock icon
        int lockVisibility = channel.isLocked() != 0 ? View.VISIBLE : View.GONE;
        viewHolder.lockIcon.setVisibility(lockVisibility);

        bindSelectionState(viewHolder, channel);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        ChannelViewHolder viewHolder = (ChannelViewHolder) holder;

        // Only the "select" payload gets a partial bind. Any other payload, or none, falls through
        // to the superclass, which calls the full bind.
        if (!payloads.isEmpty() && payloads.contains("select")) {
            Object item = getItem(position);
            bindSelectionState(viewHolder, (LiveChannelEntity) item);
        } else {
            super.onBindViewHolder(viewHolder, position, payloads);
        }
    }

    @Override
    public final long getItemId(int position) {
        return ((LiveChannelEntity) getItem(position)).getStreamId();
    }

    public final void setSelectedStream(Long id) {
        // A null id does nothing.
        if (id == null) return;
        List currentList = getCurrentList();
        // position counts rows until one matches. It ends as -1 when no row has the id, and then
        // no row is refreshed.
        int position = 0;
        Iterator iterator = currentList.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                position = -1;
                break;
            }
            if (((LiveChannelEntity) iterator.next()).getStreamId() == id.longValue()) {
                break;
            }
            position++;
        }
        if (position >= 0) {
            notifyItemChanged(position, "select");
        }
    }

    public final void bindSelectionState(ChannelViewHolder viewHolder, LiveChannelEntity channel) {
        long streamId = channel.getStreamId();
        Long selectedId = this.selectedStreamId;
        // A null selectedStreamId leaves every row unselected.
        boolean isSelected = selectedId != null && streamId == selectedId.longValue();
        viewHolder.itemView.setSelected(isSelected);

        int colorSelected = 0xFFCFA63A;
        int colorDefault = 0x4DFFFFFF;
        int color = isSelected ? colorSelected : colorDefault;
        viewHolder.numberText.setTextColor(color);

        // The number and name colours differ between selected and unselected rows, and the name's
        // typeface style switches between bold (1) and normal (0).
        int nameColor = isSelected ? 0xFFFFFFFF : 0xB3FFFFFF;
        viewHolder.nameText.setTextColor(nameColor);
        viewHolder.nameText.setTypeface(null, isSelected ? 1 : 0);

        int indicatorVisibility = isSelected ? View.VISIBLE : View.GONE;
        viewHolder.selectionIndicator.setVisibility(indicatorVisibility);

        // The playing icon and the selection indicator follow the same flag, so they always appear
        // or disappear together.
        int playingVisibility = isSelected ? View.VISIBLE : View.GONE;
        viewHolder.playingIcon.setVisibility(playingVisibility);
    }

    /**
     * One instance is shared by every adapter and passed to the ListAdapter constructor, which
     * uses it to diff submitted lists.
     */
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(1);
}
