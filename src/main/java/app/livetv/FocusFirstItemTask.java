/*
 * Focuses the first row of a RecyclerView, and is meant to be posted so that it runs after the
 * list has set up that row.
 */
package app.livetv;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FocusFirstItemTask implements Runnable {
    public final int kind;
    public final RecyclerView recyclerView;

    public FocusFirstItemTask(RecyclerView recyclerView, int kind) {
        this.kind = kind;
        this.recyclerView = recyclerView;
    }

    // Every kind focuses the first row of the list.
    @Override
    public final void run() {
        // A null holder, when row 0 is not laid out or the list is empty, means nothing receives
        // focus and the task does not retry.
        RecyclerView.ViewHolder holder = this.recyclerView.findViewHolderForAdapterPosition(0);
        View view = holder != null ? holder.itemView : null;
        if (view != null) {
            view.requestFocus();
        }
    }
}
