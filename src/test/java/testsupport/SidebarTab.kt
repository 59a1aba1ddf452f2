package testsupport

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.movies.CategoryAdapter
import app.movies.CategoryRow
import com.selvabex.saas.R
import com.selvabex.saas.ui.shell.MainActivity
import com.selvabex.saas.ui.widgets.EmptyStateView
import com.selvabex.saas.ui.widgets.SidebarPanelHeader
import org.robolectric.Robolectric

/** The categories-and-grid tab (fragment_movies) that Movies and Series share; [titlesOf] reads the grid's items. */
class SidebarTab(val view: View, private val titlesOf: (RecyclerView) -> List<String?>) {
    val categories: RecyclerView = view.findViewById(R.id.rv_categories)
    val grid: RecyclerView = view.findViewById(R.id.rv_grid)
    val header: SidebarPanelHeader = view.findViewById(R.id.sidebar_header)
    val empty: EmptyStateView = view.findViewById(R.id.empty_state)
    fun rows() = (categories.adapter as CategoryAdapter).currentList.map { it as CategoryRow }
    fun titles() = titlesOf(grid)
    fun card(title: String): View = grid.findViewHolderForAdapterPosition(titles().indexOf(title))!!.itemView

    /** A category row, scrolled into view. */
    fun row(name: String): View {
        val position = rows().indexOfFirst { it.name == name }
        categories.scrollToPosition(position)
        return await("$name's row") { categories.findViewHolderForAdapterPosition(position) }.itemView
    }

    fun awaitTitles(what: String, expected: List<String>) = await(what) { titles().takeIf { it == expected } }

    companion object {
        /** Main's dock tile [navId] opens the tab shown under [tag]. */
        fun open(navId: Int, tag: String, titlesOf: (RecyclerView) -> List<String?>): SidebarTab {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.findViewById<View>(navId).performClick()
            return SidebarTab(await("the $tag tab") { main.supportFragmentManager.findFragmentByTag(tag)?.view }, titlesOf)
        }
    }
}
