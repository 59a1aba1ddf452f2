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
        // Kinds 0 and 1 re-post as 2 and 3 on the list itself, giving the list one more queue pass
        // to lay out row 0 before the key listener is attached.
        switch (this.kind) {
            case 0: {
                LiveTvFragment liveTvFragment = this.fragment;
                View view = liveTvFragment.categoryList;
                if (view != null) {
                    view.post(new DeferredFocusSetup(liveTvFragment, 2));
                }
                return;
            }
            case 1: {
                LiveTvFragment liveTvFragment2 = this.fragment;
                View view2 = liveTvFragment2.channelList;
                if (view2 != null) {
                    view2.post(new DeferredFocusSetup(liveTvFragment2, 3));
                }
                return;
            }
            case 2: {
                LiveTvFragment liveTvFragment3 = this.fragment;
                SidebarPanelHeader sidebarPanelHeader = liveTvFragment3.categoryHeader;
                if (sidebarPanelHeader != null) {
                    RecyclerView recyclerView = liveTvFragment3.categoryList;
                    if (recyclerView != null) {
                        // Any null along the chain, such as no holder at position 0, skips setup
                        // silently.
                        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);
                        if (holder != null) {
                            View itemView = holder.itemView;
                            if (itemView != null) {
                                // Only the first row gets the header listener; here it is tied to
                                // the category header.
                                itemView.setOnKeyListener(new SidebarKeyListener(sidebarPanelHeader, 0));
                            }
                        }
                    }
                }
                return;
            }
            // Kind 3 and any other value set up the channel list's first row against the channel
            // header.
            default: {
                LiveTvFragment liveTvFragment4 = this.fragment;
                SidebarPanelHeader sidebarPanelHeader2 = liveTvFragment4.channelHeader;
                if (sidebarPanelHeader2 != null) {
                    RecyclerView recyclerView2 = liveTvFragment4.channelList;
                    if (recyclerView2 != null) {
                        RecyclerView.ViewHolder holder2 = recyclerView2.findViewHolderForAdapterPosition(0);
                        if (holder2 != null) {
                            View itemView2 = holder2.itemView;
                            if (itemView2 != null) {
                                itemView2.setOnKeyListener(new SidebarKeyListener(sidebarPanelHeader2, 1));
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
