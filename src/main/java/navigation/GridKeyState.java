package navigation;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A poster grid's D-pad state (KeyNavigationListener's grid mode): the grid, what LEFT in the first
 * column does (onLeftEdge) and DOWN past the last row (onBottomEdge, nothing given: not consumed), and
 * the time of the last key that moved.
 */
public final class GridKeyState {
    public final RecyclerView recyclerView;
    public final o4.a_2 onLeftEdge;
    public final o4.a_2 onBottomEdge;
    public long lastKeyTime;

    public GridKeyState(RecyclerView recyclerView, o4.a_2 onLeftEdge) {
        this.recyclerView = recyclerView;
        this.onLeftEdge = onLeftEdge;
        this.onBottomEdge = () -> Boolean.FALSE;
    }
}
