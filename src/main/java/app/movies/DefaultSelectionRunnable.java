/*
 * Runnable that can queue a focus task on a recycler and, when the host's view model has no
 * selection yet, selects the first row whose id is set and not special. The kind chooses between a
 * MoviesFragment host and a SeriesFragment host, and the host is cast to match, so a mismatched
 * kind and host throws ClassCastException. Both branches expect the items list to hold CategoryRow
 * objects.
 */
package app.movies;

import androidx.recyclerview.widget.RecyclerView;

import app.livetv.FocusFirstItemTask;
import app.series.SeriesFragment;

import java.util.ListIterator;

public final class DefaultSelectionRunnable implements Runnable {
    /**
     * Zero runs the movies branch; any other value runs the series branch.
     */
    public final int kind;
    public final boolean scrollToTop;
    public final RecyclerView recyclerView;
    public final androidx.fragment.app.Fragment host;
    public final java.util.List items;

    public DefaultSelectionRunnable(boolean scrollToTop, RecyclerView recyclerView, androidx.fragment.app.Fragment fragment, java.util.List rows, int kind) {
        this.kind = kind;
        this.scrollToTop = scrollToTop;
        this.recyclerView = recyclerView;
        this.host = fragment;
        this.items = rows;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CategoryRow categoryRow;
        switch (this.kind) {
            case 0:
                // post only queues the focus task on the view's UI thread; it does not run inside
                // this method.
                if (this.scrollToTop) {
                    RecyclerView recyclerView = this.recyclerView;
                    recyclerView.post(new FocusFirstItemTask(recyclerView, 1));
                }
                MoviesFragment moviesFragment = (MoviesFragment) this.host;
                // With no category selected yet, pick the first regular (non-special) row
                if (moviesFragment.getViewModel().selectedCategory.getValue() == null) {
                    // The scan starts at index 0. An empty list, or one whose ids are all null or
                    // special, leaves categoryRow null and selects nothing. Example: ids
                    // [__favorites__, null, action] select action.
                    ListIterator listIterator = this.items.listIterator(0);
                    while (true) {
                        ListIterator iterator = (ListIterator) listIterator;
                        if (!iterator.hasNext()) {
                            categoryRow = null;
                            break;
                        }
                        Object next = iterator.next();
                        String str = ((CategoryRow) next).id;
                        // Ids are compared with equals, so only those exact strings are skipped;
                        // the movies branch also skips __continue__.
                        if (str != null && !str.equals("__favorites__") && !str.equals("__continue__") && !str.equals("__new__")) {
                            categoryRow = (CategoryRow) next;
                            break;
                        }
                    }
                    if (categoryRow != null) {
                        String str2 = categoryRow.id;
                        if (str2 != null) {
                            moviesFragment.getViewModel().selectCategory(str2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                if (this.scrollToTop) {
                    RecyclerView recyclerView2 = this.recyclerView;
                    recyclerView2.post(new FocusFirstItemTask(recyclerView2, 3));
                }
                SeriesFragment seriesFragment = (SeriesFragment) this.host;
                // Same scan for series, but only __favorites__ and __new__ are skipped, so a
                // __continue__ row can win here. With ids [__continue__, drama] this branch
                // selects __continue__, where the movies branch would pick drama.
                if (seriesFragment.getViewModel().selectedId.getValue() == null) {
                    ListIterator listIterator2 = this.items.listIterator(0);
                    while (true) {
                        ListIterator iterator2 = (ListIterator) listIterator2;
                        if (!iterator2.hasNext()) {
                            categoryRow = null;
                            break;
                        }
                        Object next2 = iterator2.next();
                        String str3 = ((CategoryRow) next2).id;
                        if (str3 != null && !str3.equals("__favorites__") && !str3.equals("__new__")) {
                            categoryRow = (CategoryRow) next2;
                            break;
                        }
                    }
                    if (categoryRow != null) {
                        String str4 = categoryRow.id;
                        if (str4 != null) {
                            seriesFragment.getViewModel().selectCategory(str4);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
