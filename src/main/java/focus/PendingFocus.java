package focus;

import androidx.recyclerview.widget.RecyclerView;

import navigation.GridKeyState;

/**
 * Posted after a list was scrolled to a row that was not laid out: focuses that row once it is. Kind 2
 * holds the list itself, kind 3 the grid's key state.
 */
public final class PendingFocus implements Runnable {
    public final int target;
    public final int kind;
    public final Object owner;

    public PendingFocus(int target, int kind, Object owner) {
        this.target = target;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = this.kind == 2 ? (RecyclerView) this.owner : ((GridKeyState) this.owner).recyclerView;
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(this.target);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
