package androidx.recyclerview.widget;

import java.util.List;

/**
 * Adapter: androidx.recyclerview.widget.ListAdapter under the name the code uses (view holders are
 * s0_2): a(position) = getItem(position), b(list) = submitList(list).
 */
public abstract class L_2 extends ListAdapter<Object, s0_2> {
    protected L_2(DiffUtil.ItemCallback<Object> diffCallback) {
        super(diffCallback);
    }

    public Object a(int position) {
        return getItem(position);
    }

    @SuppressWarnings("unchecked")
    public void b(List list) {
        submitList((List<Object>) list);
    }
}
