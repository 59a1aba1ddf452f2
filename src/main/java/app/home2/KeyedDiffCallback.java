/*
 * Lets a list diff treat two items as the same entry when keySelector gives equal keys, and as
 * unchanged when equals holds. An edited item that keeps its key is therefore updated in place
 * rather than removed and added again.
 */
package app.home2;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class KeyedDiffCallback extends DiffUtil.ItemCallback {
    public final Function1 keySelector;

    public KeyedDiffCallback(Function1 keySelector) {
        this.keySelector = keySelector;
    }

    /**
     * Relies on the items' equals; with plain identity equality every new object counts as
     * changed.
     */
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        Function1 keySelector = this.keySelector;
        return Intrinsics.areEqual(keySelector.invoke(oldItem), keySelector.invoke(newItem));
    }
}
