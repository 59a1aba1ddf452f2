package app.livetv

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.di.ApplicationComponent
import com.selvabex.saas.App
import com.selvabex.saas.R
import com.selvabex.saas.ui.shell.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.TestServer
import java.time.Duration

/** The live screen as the shell opens it, after an activation against the replacement server; its helpers. */
abstract class LiveScreen {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.start()
        }
    }

    protected val app = RuntimeEnvironment.getApplication() as App
    protected val root get() = app.generatedComponent() as ApplicationComponent
    protected val settings get() = root.settingsRepository.get()
    private var logFrom = 0
    lateinit var main: MainActivity
    lateinit var live: LiveTvFragment

    @Before
    fun logFromHere() {
        logFrom = TestServer.log().size
    }

    /** The server's request lines since the test began. */
    protected fun log() = TestServer.log().drop(logFrom)

    /** Waits for a request line (the server's lines arrive a little after its answers). */
    protected fun logged(line: (String) -> Boolean) = until("the server's line") { log().firstOrNull(line) }

    /** The app runs while the clock moves [ms]. */
    protected fun step(ms: Long = 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(20)
    }

    protected fun <T : Any> until(what: String, ms: Long = 20_000, done: () -> T?): T {
        for (t in 0..ms step 100) {
            step()
            done()?.let { return it }
        }
        throw AssertionError("timed out waiting for $what; server: ${log()}")
    }

    /** Activates (code 24682468 unless [activation] says otherwise), then opens Main and its Live tile. */
    protected fun open(activation: suspend () -> Unit = { root.authService.get().activate("24682468").getOrThrow() }) {
        runBlocking {
            settings.loaded.await()
            // the device ids the app keeps (nothing reads them from the hardware under Robolectric)
            settings.clearActivation("00:1A:79:1E:00:10", "SN-LV10")
            withTimeout(10_000) { settings.settingsStateRef.first { it.macAddress.isNotEmpty() } }
            activation()
        }
        until("the stored activation") { settings.settingsStateRef.value.takeIf { it.isLoggedIn } }
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.nav_live)?.performClick()
        live = until("the live screen") { main.supportFragmentManager.findFragmentByTag("f_live") as LiveTvFragment? }
        until("the channels") { rows(live.channelList!!).takeIf { it.isNotEmpty() } }
    }

    /** The texts shown in each laid-out row of a list. */
    protected fun rows(list: RecyclerView): List<String> {
        step()
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .map { texts(it).joinToString(" ") }
    }

    protected fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun row(list: RecyclerView, text: String): View =
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }.first { text in texts(it).joinToString(" ") }

    protected fun key(code: Int) {
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        step()
    }

    /** Answers the PIN prompt the screen shows. */
    protected fun enterPin(pin: String) {
        val dialog = until("the PIN prompt") { (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf { it.isShowing } }
        fun edit(view: View): EditText? = view as? EditText ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(dialog.window!!.decorView)!!.setText(pin)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        step(300)
    }
}
