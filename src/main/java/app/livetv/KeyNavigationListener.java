/*
 * D-pad key listener whose mode decides what owner and payload are. Mode 0 sends ENTER or CENTER
 * on an EPG row to the adapter's click callback. Mode 1 moves focus up and down the category
 * column, and hands off through onMoveLeft at the top and onMoveRight at the bottom. Any other
 * mode navigates a grid: GridKeyState holds the throttle timestamp, the RecyclerView and the edge
 * callbacks, and payload reports the focused position. Only key-down events act. A target that is
 * not laid out is scrolled to, then focused from a posted PendingFocus.
 */
package app.livetv;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.movies.CategoryAdapter;
import app.movies.CategoryViewHolder;

import com.selvabex.saas.data.api.model.XtreamEpgEntryDto;

import focus.PendingFocus;

import kotlin.jvm.functions.Function0;

import navigation.GridKeyState;

/** D-pad handling for EPG rows, the category column and channel grids. */
public final class KeyNavigationListener implements View.OnKeyListener {

    /**
     * 0 for EPG rows, 1 for category rows, any other value for grid cells.
     */
    public final int mode;
    public final Object owner;
    public final Object payload;

    public KeyNavigationListener(Object owner, int mode, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (mode) {
            case 0:
                EpgAdapter adapter = (EpgAdapter) owner;
                XtreamEpgEntryDto item = (XtreamEpgEntryDto) payload;
                // Key-up events and any other key return false, so they pass on to other handlers.
                if (event.getAction() == KeyEvent.ACTION_DOWN
                        && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                        || keyCode == KeyEvent.KEYCODE_ENTER)) {
                    adapter.onItemClick.invoke(item);
                    return true;
                }
                return false;
            case 1:
                {
                    boolean consumed = false;
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        CategoryViewHolder holder = (CategoryViewHolder) owner;
                        CategoryAdapter categoryAdapter =
                                (CategoryAdapter) payload;
                        int pos;
                        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                            // NO_POSITION means the holder is not bound to a position, and the key
                            // is then left unconsumed.
                            pos = holder.getBindingAdapterPosition();
                            if (pos != RecyclerView.NO_POSITION) {
                                if (pos > 0) {
                                    // Focus the row if it is laid out; otherwise scroll
                                    // to it and take focus in a posted frame.
                                    int target = pos - 1;
                                    RecyclerView recycler = categoryAdapter.recyclerView;
                                    // The key is consumed even when no RecyclerView is attached
                                    // and focus cannot move.
                                    if (recycler != null) {
                                        RecyclerView.ViewHolder row = recycler.findViewHolderForAdapterPosition(target);
                                        if (row != null) {
                                            row.itemView.requestFocus();
                                        } else {
                                            recycler.scrollToPosition(target);
                                            recycler.post(new PendingFocus(target, 2, recycler));
                                        }
                                    }
                                    consumed = true;
                                } else if (categoryAdapter.onMoveLeft != null) {
                                    categoryAdapter.onMoveLeft.invoke();
                                    consumed = true;
                                }
                            }
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                            pos = holder.getBindingAdapterPosition();
                            if (pos != RecyclerView.NO_POSITION) {
                                // Example: with 5 categories, Down on position 4 calls onMoveRight
                                // instead of moving focus.
                                if (pos < categoryAdapter.getItemCount() - 1) {
                                    int target = pos + 1;
                                    RecyclerView recycler = categoryAdapter.recyclerView;
                                    if (recycler != null) {
                                        RecyclerView.ViewHolder row = recycler.findViewHolderForAdapterPosition(target);
                                        if (row != null) {
                                            row.itemView.requestFocus();
                                        } else {
                                            recycler.scrollToPosition(target);
                                            recycler.post(new PendingFocus(target, 2, recycler));
                                        }
                                    }
                                    consumed = true;
                                } else if (categoryAdapter.onMoveRight != null) {
                                    categoryAdapter.onMoveRight.invoke();
                                    consumed = true;
                                }
                            }
                        }
                    }
                    return consumed;
                }
            default:
                {
                    boolean handled = false;
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        GridKeyState state = (GridKeyState) owner;
                        move: {
                            // D-pad repeats closer than 140 ms are swallowed;
                            // ENTER/CENTER are not throttled.
                            boolean exempt = keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                                    || keyCode == KeyEvent.KEYCODE_ENTER;
                            if (!exempt) {
                                long now = SystemClock.uptimeMillis();
                                // A first press, with a repeat count of 0, always passes. A
                                // swallowed repeat still returns true, because break move jumps to
                                // handled = true. lastKeyTime advances only on accepted keys, so
                                // held keys move at most one cell per 140 ms.
                                if (event.getRepeatCount() > 0 && now - state.lastKeyTime < 140L) {
                                    break move;
                                }
                                state.lastKeyTime = now;
                            }
                            Function0 nav = (Function0) payload;
                            // payload returns the focused cell's adapter position; NO_POSITION
                            // returns false without moving.
                            int col = ((Number) nav.invoke()).intValue();
                            if (col == RecyclerView.NO_POSITION) return handled;
                            RecyclerView recycler = (RecyclerView) state.recyclerView;
                            RecyclerView.LayoutManager layoutManager = recycler.getLayoutManager();
                            // Layout managers other than GridLayoutManager count as one column.
                            // Left then always reaches onLeftEdge, and Right is consumed without
                            // moving.
                            int spanCount = 1;
                            if (layoutManager instanceof GridLayoutManager) {
                                spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                            }
                            // Example: with 4 spans and col 6, posInSpan is 2. Up targets 2, Down
                            // targets 10, Left targets 5 and Right targets 7.
                            int posInSpan = col % spanCount;

                            int target;
                            switch (keyCode) {
                                case KeyEvent.KEYCODE_DPAD_UP:
                                    target = col - spanCount;
                                    if (target >= 0) break;
                                    // Up from the top row returns false, so focus search outside
                                    // this listener can handle it.
                                    return handled;
                                case KeyEvent.KEYCODE_DPAD_DOWN:
                                    {
                                        target = col + spanCount;
                                        RecyclerView.Adapter gridAdapter = recycler.getAdapter();
                                        if (target < (gridAdapter != null ? gridAdapter.getItemCount() : 0)) break;
                                        // Example: with 10 items and 4 spans, Down from 5 moves to
                                        // 9, but Down from 6 targets 10 and defers to
                                        // onBottomEdge, whose Boolean becomes the result.
                                        return (Boolean) ((Function0) state.onBottomEdge).invoke();
                                    }
                                case KeyEvent.KEYCODE_DPAD_LEFT:
                                    if (posInSpan > 0) {
                                        target = col - 1;
                                        break;
                                    }
                                    // Left from the first column returns whatever onLeftEdge
                                    // returns.
                                    return (Boolean) ((Function0) state.onLeftEdge).invoke();
                                case KeyEvent.KEYCODE_DPAD_RIGHT:
                                    if (posInSpan < spanCount - 1) {
                                        target = col + 1;
                                        RecyclerView.Adapter gridAdapter = recycler.getAdapter();
                                        if (target < (gridAdapter != null ? gridAdapter.getItemCount() : 0)) break;
                                    }
                                    // Right from the last column, or past the last item, is
                                    // consumed without moving, so focus stays in the grid.
                                    break move;
                                default:
                                    // Other keys return false, including ENTER and CENTER once
                                    // they pass the throttle exemption, so click handling
                                    // elsewhere still runs.
                                    return handled;
                            }

                            RecyclerView.ViewHolder targetRow = recycler.findViewHolderForAdapterPosition(target);
                            if (targetRow != null) {
                                targetRow.itemView.requestFocus();
                                // Scroll just enough that the focused row clears
                                // paddingTop and paddingBottom.
                                View rowView = targetRow.itemView;
                                Rect bounds = new Rect(0, 0, rowView.getWidth(), rowView.getHeight());
                                // Puts the row's bounds in the RecyclerView's coordinates so they
                                // can be compared with its padding.
                                recycler.offsetDescendantRectToMyCoords(rowView, bounds);
                                int viewHeight = recycler.getHeight();
                                int topBound = recycler.getPaddingTop();
                                int bottomBound = viewHeight - recycler.getPaddingBottom();
                                if (bounds.top < topBound) {
                                    // Example: with a top padding of 40 and the row's top at 10,
                                    // this scrolls by -30, which is upward.
                                    recycler.smoothScrollBy(0, bounds.top - topBound);
                                } else if (bounds.bottom > bottomBound) {
                                    recycler.smoothScrollBy(0, bounds.bottom - bottomBound);
                                }
                            } else {
                                recycler.scrollToPosition(target);
                                // The holder does not exist until the scroll lays it out, so focus
                                // is requested from a posted PendingFocus.
                                recycler.post(new PendingFocus(target, 3, state));
                            }
                        }
                        handled = true;
                    }
                    return handled;
                }
        }
    }
}
