/*
 * Connects the first row of the category list or channel list to its sidebar header's key
 * handling, once the list has had a chance to create that row. Kinds 0 and 1 only post kinds 2 and
 * 3 onto the category list and channel list respectively. Kinds 2 and 3 find the holder at adapter
 * position 0 and attach a SidebarKeyListener built from the matching header. A missing header,
 * list or row makes the step do nothing, and it is not retried.
 */
package app.livetv;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.saas.ui.widgets.SidebarPanelHeader;

public final class DeferredFocusSetup implements Runnable {
    public final int kind;
    public final LiveTvFragment fragment;

    public DeferredFocusSetup(LiveTvFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                LiveTvFragment fragment = this.fragment;
                View view = fragment.categoryList;
                // Posting to the view defers the second step to a later pass of the main thread,
                // when the list may already have laid out its first row.
                if (view != null) {
                    view.post(new DeferredFocusSetup(fragment, 2));
                }
                return;
            }
            case 1: {
                LiveTvFragment fragment = this.fragment;
                View view = fragment.channelList;
                if (view != null) {
                    view.post(new DeferredFocusSetup(fragment, 3));
                }
                return;
            }
            case 2: {
                LiveTvFragment fragment = this.fragment;
                SidebarPanelHeader header = fragment.categoryHeader;
                if (header != null) {
                    RecyclerView recyclerView = fragment.categoryList;
                    if (recyclerView != null) {
                        // This returns null when row 0 is not laid out yet, for example in an
                        // empty list, and the listener is then never attached.
                        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);
                        if (holder != null) {
                            View itemView = holder.itemView;
                            if (itemView != null) {
                                itemView.setOnKeyListener(new SidebarKeyListener(header, 0));
                            }
                        }
                    }
                }
                return;
            }
            default: {
                LiveTvFragment fragment = this.fragment;
                SidebarPanelHeader header = fragment.channelHeader;
                if (header != null) {
                    RecyclerView recyclerView = fragment.channelList;
                    if (recyclerView != null) {
                        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);
                        if (holder != null) {
                            View itemView = holder.itemView;
                            if (itemView != null) {
                                // setOnKeyListener replaces any key listener the row had, and a
                                // recycled row keeps this listener.
                                itemView.setOnKeyListener(new SidebarKeyListener(header, 1));
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
