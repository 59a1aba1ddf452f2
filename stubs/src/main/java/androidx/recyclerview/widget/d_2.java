package androidx.recyclerview.widget;

/**
 * Adapter: androidx.recyclerview.widget.DiffUtil.ItemCallback under the name the code uses:
 * a = areContentsTheSame, b = areItemsTheSame.
 */
public abstract class d_2 extends DiffUtil.ItemCallback<Object> {
    public abstract boolean a(Object oldItem, Object newItem);

    public abstract boolean b(Object oldItem, Object newItem);

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return b(oldItem, newItem);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return a(oldItem, newItem);
    }
}
