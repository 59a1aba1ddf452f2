package androidx.recyclerview.widget;

import android.view.View;

/** Adapter: androidx.recyclerview.widget.RecyclerView.ViewHolder under the name the code uses. */
public abstract class s0_2 extends RecyclerView.ViewHolder {
    public s0_2(View itemView) {
        super(itemView);
    }
}
