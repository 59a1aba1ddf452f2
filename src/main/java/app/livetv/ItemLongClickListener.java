/*
 * Forwards a long press on a list row to the owning adapter's long-click callback. Kind 0 pairs
 * ChannelAdapter with a channel, and any other kind pairs CategoryAdapter with a category id
 * string, so a mismatched adapter or item throws ClassCastException.
 */
package app.livetv;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;

import app.movies.CategoryAdapter;

import com.selvabex.saas.data.db.entities.LiveChannelEntity;

// Used by ChannelAdapter and CategoryAdapter for long clicks on their rows
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object item;
    public final ListAdapter adapter;

    public ItemLongClickListener(ListAdapter adapter, Object item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                ((ChannelAdapter) this.adapter).onLongClick.invoke((LiveChannelEntity) this.item);
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            default:
                ((CategoryAdapter) this.adapter).onItemLongClick.invoke((String) this.item);
                return true;
        }
    }
}
