/*
 * Shows category rows in a RecyclerView list and tracks which one is selected. onCreateViewHolder
 * inflates each row into a CategoryViewHolder. The full onBindViewHolder fills index, icon, name,
 * flags and count, wires the click, long-click and key listeners, and then applies selection
 * styling through bindSelection. setSelectedKey stores the new key and notifies only the old and
 * new rows with a "select" payload. The payload overload turns that payload into a bindSelection
 * call alone, so a selection change skips the full rebind. The RecyclerView is kept in
 * recyclerView for as long as the adapter is attached to it.
 */
package app.movies;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.saas.R;

import app.livetv.ChannelActionHandler;
import app.livetv.ItemLongClickListener;
import app.livetv.KeyNavigationListener;
import app.home2.MultiActionClickListener;
import app.livetv.ItemDiffCallback;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Category list adapter: renders the display index column (hidden when null) and the
 * item count in compact form ("12.3k"), shown only when positive.
 */
public final class CategoryAdapter extends ListAdapter {

    public final Function1 onItemClick;
    public final Function1 onItemDoubleClick;
    public final Function0 onMoveLeft;
    public final Function0 onMoveRight;

    public final Function1 onItemLongClick;
    public RecyclerView recyclerView;
    /**
     * Id of the selected row, or null for none. It is compared with CategoryRow.id through
     * Intrinsics.areEqual, so a null key also matches rows whose id is null.
     */
    public String selectedKey;
    /**
     * Shared by every instance and handed to ListAdapter, so list updates are diffed with this
     * ItemDiffCallback.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(2);

    public CategoryAdapter(Function1 onItemClick, Function1 onItemDoubleClick,
             Function0 onMoveLeft,
             Function0 onMoveRight,
             ChannelActionHandler onItemLongClick, int defaults) {
        super(DIFF_CALLBACK);
        // Bits of defaults drop optional handlers: 4 nulls onMoveLeft, 8 nulls onMoveRight and
        // 0x10 nulls the long-click handler. For example, defaults 0x14 keeps only onMoveRight.
        Function0 moveLeft = (defaults & 4) != 0 ? null : onMoveLeft;
        Function0 moveRight       = (defaults & 8) != 0 ? null : onMoveRight;
        ChannelActionHandler longClick = (defaults & 0x10) != 0 ? null : onItemLongClick;
        this.onItemClick       = onItemClick;
        this.onItemDoubleClick       = onItemDoubleClick;
        this.onMoveLeft        = moveLeft;
        this.onMoveRight       = moveRight;
        this.onItemLongClick   = longClick;
    }

    @Override public void onAttachedToRecyclerView(RecyclerView rv) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        super.onAttachedToRecyclerView(rv);
        this.recyclerView = rv;
    }

    @Override public void onDetachedFromRecyclerView(RecyclerView rv) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        super.onDetachedFromRecyclerView(rv);
        // The reference is cleared only when the detaching view is the stored one, so detaching
        // from some other RecyclerView keeps the current reference.
        if (this.recyclerView == rv) this.recyclerView = null;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(
                parent.getContext()).inflate(
                R.layout.item_category, parent, false);
        // CategoryViewHolder requires a LinearLayout, so a root of any other type is wrapped in a
        // new one.
        LinearLayout linearLayout = inflate instanceof LinearLayout
                ? (LinearLayout) inflate : null;
        if (linearLayout == null) {
            linearLayout = new LinearLayout(parent.getContext());
            linearLayout.addView(inflate);
        }
        return new CategoryViewHolder(linearLayout);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
             int position) {
        CategoryViewHolder holder = (CategoryViewHolder)
                viewHolder;
        Intrinsics.checkNotNullParameter(holder, "h");
        Object  item = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        CategoryRow  row = (CategoryRow) item;
        Integer index = row.displayIndex;
        // A null index hides the view and also sets empty text, so a reused holder shows nothing
        // from an earlier row.
        holder.indexView.setVisibility((
                index != null) ? View.VISIBLE : View.GONE);
        TextView textView   = holder.indexView;
        // The index is zero-padded to two digits: 7 becomes "07", while 123 stays "123".
        String str          = index != null
                ? String.format("%02d", Arrays.copyOf(
                        new Object[] { index }, 1)) : null;
        if (str == null) str = "";
        textView.setText(str);
        holder.iconView.setImageResource(row.iconRes);
        holder.nameView.setText(row.name);
        holder.favoriteIcon.setVisibility(
                row.favorite ? View.VISIBLE : View.GONE);
        holder.lockIcon.setVisibility(
                row.locked ? View.VISIBLE : View.GONE);
        Integer  count = row.count;
        String countText        = null;
        if (count != null) {
            int value     = count;
            // A zero or negative count is treated as missing, leaves countText null and hides
            // countView.
            if (value <= 0) count = null;
            if (count != null) {
                int total      = count;
                // Counts of 1000 or more show thousands with one decimal, and the separator
                // follows the default locale. For example, 12345 gives "12.3k" and 1000 gives
                // "1.0k", while 999 and below show the plain number, so 999 gives "999".
                String compact = String.format("%.1fk", Arrays.copyOf(
                        new Object[] {
                            total / 1000f
                        }, 1));
                if (total <= 999) compact = String.valueOf(
                        total);
                countText = compact;
            }
        }
        TextView textView2  = holder.countView;
        textView2.setVisibility(countText
                == null ? View.GONE : View.VISIBLE);
        textView2.setText(countText != null ? countText : "");
        holder.itemView.setOnClickListener(
                new MultiActionClickListener(
                row, this, holder, 2));
        String key    = row.id;
        // The long-click listener is set only when a handler exists and the row has an id.
        // Otherwise it is cleared, because holders are reused and could keep the listener of an
        // earlier row.
        if (this.onItemLongClick != null
            && key != null) {
            holder.itemView.setOnLongClickListener(
                    new ItemLongClickListener(
                    this, key, 1));
        } else {
            holder.itemView.setOnLongClickListener(
                    null);
        }
        holder.itemView.setOnKeyListener(
                new KeyNavigationListener(holder, 1, this));
        // Runs last so its selection styling overrides the plain values set above, including
        // favourite visibility.
        this.bindSelection(holder, row);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
             int position, List list) {
        CategoryViewHolder holder = (CategoryViewHolder)
                viewHolder;
        Intrinsics.checkNotNullParameter(holder, "h");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // A "select" payload rebinds only the selection styling. An empty payload list, or one
        // without "select", falls back to the full bind.
        if (!list.isEmpty()
            && list.contains("select")) {
            Object  item = this.getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            this.bindSelection(holder, (CategoryRow) item);
        } else {
            super.onBindViewHolder(holder, position,
                    list);
        }
    }

    /**
     * A row counts as selected when its id equals selectedKey. A selected row gets a bold name,
     * the check icon and the selected colours, and its favourite icon is hidden even when favorite
     * is true.
     */
    public final void bindSelection(CategoryViewHolder holder,
             CategoryRow  row) {
        boolean selected     = Intrinsics.areEqual(row.id, this.selectedKey);
        holder.indexView.setTextColor(selected ? -3168710 : 1308622847);
        int nameColor        = selected ? -1 : -1275068417;
        TextView  textView  = holder.nameView;
        textView.setTextColor(nameColor);
        textView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        int showFavorite     = (row.favorite && !selected) ? 1 : 0;
        holder.favoriteIcon.setVisibility(
                showFavorite != 0 ? View.VISIBLE : View.GONE);
        int countColor       = selected ? -3168710 : 1308622847;
        holder.countView.setTextColor(countColor);
        holder.selectedIcon.setVisibility(
                selected ? View.VISIBLE : View.GONE);
        holder.itemView.setSelected(selected);
    }

    public final void setSelectedKey(String str) {
        // Setting the same key returns early, so no rows are notified.
        if (Intrinsics.areEqual(str,
                this.selectedKey)) {
            return;
        }
        String previousKey    = this.selectedKey;
        this.selectedKey = str;
        Iterable iterable  = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(iterable, "getCurrentList(...)");
        int position = 0;
        // Scans the whole current list and notifies every row whose id matches the old or new key.
        // For example, moving from "a" to "b" notifies both rows, and rows sharing an id are all
        // notified.
        for (Object item : iterable) {
            int next = position + 1;
            // position turns negative only after int overflow, which raises an error rather than
            // notifying a wrong index.
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            CategoryRow  row = (CategoryRow) item;
            if (Intrinsics.areEqual(row.id,
                    previousKey)
                || Intrinsics.areEqual(row.id,
                    str)) {
                this.notifyItemChanged(position, "select");
            }
            position = next;
        }
    }
}
