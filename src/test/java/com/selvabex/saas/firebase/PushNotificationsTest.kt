/*
 * Checks push messages end to end: push() passes the extras to the service the manifest registers
 * for the messaging action, that service saves an item in the notification store, and
 * NotificationsActivity lists the stored items. The unread count falls to zero once the list has
 * been opened. Before each test, code 11112222 is activated through the auth service. The store's
 * flows are read with first() for their current values.
 */
package com.selvabex.saas.firebase

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.ApplicationComponent
import app.notifications.NotificationItem
import com.selvabex.saas.App
import com.selvabex.saas.R
import com.selvabex.saas.ui.notifications.NotificationsActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer
import testsupport.await

/** Pushes reach FcmService as the host delivers them, land in the notification store, the list and the bell's count. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication() as App
    private val component = app.generatedComponent() as ApplicationComponent
    private val store = component.notificationStoreProvider.get()

    @Before
    fun activate() {
        // getOrThrow fails the setup if the activation does not succeed.
        runBlocking { component.authServiceProvider.get().activate("11112222") }.getOrThrow()
    }

    /** Starts the manifest's FCM service with the message's fields as extras, as the host does. */
    private fun push(vararg fields: Pair<String, String>) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // single() throws unless exactly one service answers the action.
        val service = app.packageManager.queryIntentServices(intent, 0).single().serviceInfo.name
        fields.forEach { intent.putExtra(it.first, it.second) }
        // Builds the service class found in the manifest, creates it, then calls onStartCommand
        // with flags 0 and start id 1.
        Robolectric.buildService(Class.forName(service).asSubclass(android.app.Service::class.java), intent).create().startCommand(0, 1)
    }

    private fun unread() = runBlocking { store.unreadCount.first() }

    /**
     * Collects the text of every TextView under view, depth first, in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aPushShowsInTheListAndOnTheBellUntilTheListIsOpened() {
        // Opened before any push, the screen shows only the empty view.
        val empty = Robolectric.buildActivity(NotificationsActivity::class.java).setup()
        val emptyView = empty.get().findViewById<View>(R.id.empty_view)
        await("the empty view") { emptyView.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, empty.get().findViewById<View>(R.id.recycler_view).visibility)
        // Torn down before the push, so only the screen opened later sees the item.
        empty.pause().stop().destroy()

        push("title" to "Big match tonight", "body" to "Kick-off at 20:00", "google.message_id" to "m1")
        await("the unread count") { unread().takeIf { it == 1 } }

        val screen = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        val list: RecyclerView = screen.findViewById(R.id.recycler_view)
        await("the row") { list.takeIf { it.childCount == 1 } }
        val row = texts(list) // title, time, message
        assertEquals("Big match tonight", row[0])
        assertEquals("Kick-off at 20:00", row[2])
        assertEquals(View.GONE, screen.findViewById<View>(R.id.empty_view).visibility)
        // Opening the list marks the item read, so the bell's count returns to 0.
        await("the count to drop") { unread().takeIf { it == 0 } }
        assertEquals(listOf("m1"), runBlocking { store.notifications.first() }.map { it.id })

        screen.findViewById<View>(R.id.btn_back).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun titleAndBodyComeFromTheNotificationThenTheDataThenTheDefaults() {
        // No title or body fields are sent, so both come from the defaults.
        push("google.message_id" to "plain", "kind" to "update")
        // The notification block's title wins over the data title; the body comes from the data
        // because the block has none; message_id also serves as the id.
        push("gcm.notification.title" to "From the block", "title" to "From the data", "body" to "Data body", "message_id" to "block")
        val items = await("both items") { runBlocking { store.notifications.first() }.takeIf { it.size == 2 } }
        val byId = items.associateBy(NotificationItem::id)
        assertEquals("Nova Player", byId.getValue("plain").title)
        assertEquals("New content is available. Open the app to see the latest updates.", byId.getValue("plain").message)
        assertEquals("From the block", byId.getValue("block").title)
        assertEquals("Data body", byId.getValue("block").message)
        // The list was not opened here, so both items stay unread.
        assertEquals(2, unread())
    }
}
