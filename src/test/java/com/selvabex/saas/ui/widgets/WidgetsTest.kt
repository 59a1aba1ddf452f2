package com.selvabex.saas.ui.widgets

import android.app.Activity
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.selvabex.saas.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import panel.SortOrder

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val root = LinearLayout(activity).also { activity.setContentView(it) }
    private val connectivity = activity.getSystemService(ConnectivityManager::class.java)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun setInternet(online: Boolean) {
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
    }

    @Test
    fun bannerShowsWhileTheDefaultNetworkIsLost() {
        setInternet(true)
        val banner = NoInternetBanner(activity, null)
        root.addView(banner)
        idle()
        assertEquals(View.GONE, banner.visibility)

        val network = connectivity.activeNetwork!!
        setInternet(false)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        idle()
        assertEquals(View.VISIBLE, banner.visibility)

        setInternet(true)
        shadowOf(connectivity).networkCallbacks.forEach {
            it.onAvailable(network)
            it.onCapabilitiesChanged(network, connectivity.getNetworkCapabilities(network)!!)
        }
        idle()
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun bannerReadsTheNetworkOnAttachAndStopsListeningOnDetach() {
        setInternet(false)
        val banner = NoInternetBanner(activity, null)
        root.addView(banner)
        idle()
        assertEquals(View.VISIBLE, banner.visibility)
        val callback = banner.networkCallback
        assertTrue(shadowOf(connectivity).networkCallbacks.contains(callback))

        root.removeView(banner)
        assertNull(banner.networkCallback)
        assertTrue(!shadowOf(connectivity).networkCallbacks.contains(callback))
    }

    @Test
    fun sidebarHeaderCountsAndReportsTheChosenSort() {
        val header = SidebarPanelHeader(activity, null)
        root.addView(header)
        header.setCount(1234)
        assertEquals("1.2k", header.countView.text.toString())
        header.setCount(999)
        assertEquals("999", header.countView.text.toString())

        val orders = mutableListOf<Any?>()
        SidebarPanelHeader.bind(header) { order: Any? -> orders.add(order) }
        // bind shows the chips and reports DEFAULT at once
        assertEquals(View.VISIBLE, header.divider.visibility)
        assertEquals(listOf(SortOrder.DEFAULT), orders)

        header.zaSortView.performClick()
        header.ratingSortView.performClick()
        assertEquals(listOf(SortOrder.DEFAULT, SortOrder.ZA, SortOrder.RATING), orders)
        val chips = listOf(header.defaultSortView, header.azSortView, header.zaSortView, header.ratingSortView)
        assertEquals(listOf(false, false, false, true), chips.map { it.isSelected })
    }

    @Test
    fun sidebarHeaderHandsOnSearchTextAndHomeTaps() {
        val header = SidebarPanelHeader(activity, null)
        val texts = mutableListOf<Any?>()
        var taps = 0
        header.setOnSearchChanged { text: Any? -> texts.add(text) }
        header.setOnHomeTap { taps++ }
        header.setLabel("Movies")

        header.searchField.setText("ab")
        header.homeButton.performClick()
        assertEquals("ab", texts.last())
        assertEquals(1, taps)
        assertEquals("MOVIES", header.titleView.text.toString())
    }

    @Test
    fun dockTileLabelFollowsFocusAndActivation() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.dockLabel, "Movies").build()
        val tile = DockTile(activity, attrs)
        val other = View(activity).apply { isFocusable = true }
        root.addView(tile)
        root.addView(other)
        val dim = 0xD9EEEEEE.toInt()
        assertEquals("Movies", tile.label.text.toString())
        assertEquals(dim, tile.label.currentTextColor)

        tile.isActivated = true
        assertEquals(Color.WHITE, tile.label.currentTextColor)
        tile.isActivated = false
        assertEquals(dim, tile.label.currentTextColor)

        assertTrue(tile.requestFocus())
        assertEquals(Color.WHITE, tile.label.currentTextColor)
        assertTrue(other.requestFocus())
        assertEquals(dim, tile.label.currentTextColor)
    }

    @Test
    fun emptyStateHidesABlankMessage() {
        val empty = EmptyStateView(activity, null)
        empty.showState("Nothing here", "Try another category", R.drawable.ic_sidebar_home)
        assertEquals(View.VISIBLE, empty.messageView.visibility)
        empty.showState("Nothing here", " ", R.drawable.ic_sidebar_home)
        assertEquals(View.GONE, empty.messageView.visibility)
        assertEquals("Nothing here", empty.titleView.text.toString())
    }

    @Test
    fun shimmerSweepsWhileAttached() {
        val shimmer = ShimmerView(activity, null)
        root.addView(shimmer, 200, 40)
        val animator = shimmer.animator
        // halfway through the 1.2 s sweep from -1 to 1
        animator.currentPlayTime = 600
        assertEquals(0f, shimmer.progress, 0.1f)

        root.removeView(shimmer)
        assertNull(shimmer.animator)
        assertTrue(!animator.isStarted)
    }
}
