/*
 * Function0 that moves focus to the first visible row of a RecyclerView, or to the RecyclerView
 * itself when that row has no bound view holder. Both kinds run the same steps and always return
 * Boolean.TRUE, whichever view got focus.
 */
package app.movies;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function0;

public final class RecyclerFocusAction implements Function0 {
    public final int kind;
    public final RecyclerView recyclerView;

    public RecyclerFocusAction(RecyclerView recyclerView, int kind) {
        this.kind = kind;
        this.recyclerView = recyclerView;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                RecyclerView recyclerView = this.recyclerView;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // GridLayoutManager extends LinearLayoutManager, so grids also use the first
                // visible position. Any other layout manager falls back to adapter position 0,
                // which may be off screen.
                LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(linearLayoutManager != null ? linearLayoutManager.findFirstVisibleItemPosition() : 0);
                // With an empty list there is no visible position and no holder is found, which
                // sends focus to the RecyclerView instead.
                if (viewHolder != null) {
                    viewHolder.itemView.requestFocus();
                } else {
                    recyclerView.requestFocus();
                }
                return Boolean.TRUE;
            default:
                RecyclerView recyclerView2 = this.recyclerView;
                RecyclerView.LayoutManager layoutManager2 = recyclerView2.getLayoutManager();
                LinearLayoutManager linearLayoutManager2 = layoutManager2 instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager2 : null;
                RecyclerView.ViewHolder viewHolder2 = recyclerView2.findViewHolderForAdapterPosition(linearLayoutManager2 != null ? linearLayoutManager2.findFirstVisibleItemPosition() : 0);
                if (viewHolder2 != null) {
                    viewHolder2.itemView.requestFocus();
                } else {
                    recyclerView2.requestFocus();
                }
                return Boolean.TRUE;
        }
    }
}
