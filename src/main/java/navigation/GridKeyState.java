package navigation;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function0;

/**
 * A poster grid's D-pad state (KeyNavigationListener's grid mode): the grid, what LEFT in the first
 * column does (onLeftEdge) and DOWN past the last row (onBottomEdge, nothing given: not consumed), and
 * the time of the last key that moved.
 */
public final class GridKeyState {
    public final RecyclerView recyclerView;
    public final Function0 onLeftEdge;
    public final Function0 onBottomEdge;
    public long lastKeyTime;

    public GridKeyState(RecyclerView recyclerView, Function0 onLeftEdge) {
        this.recyclerView = recyclerView;
        this.onLeftEdge = onLeftEdge;
        this.onBottomEdge = () -> Boolean.FALSE;
    }
}
