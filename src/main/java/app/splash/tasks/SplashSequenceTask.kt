package app.splash.tasks

import android.content.Intent
import androidx.datastore.preferences.core.edit
import api.DeviceIdentity
import app.settings.PrefKeys
import com.selvabex.saas.ui.login.LoginActivity
import com.selvabex.saas.ui.shell.MainActivity
import com.selvabex.saas.ui.splash.SplashActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * The splash sequence: waits for the stored settings, makes and stores the device ids on the first start,
 * puts the saved panel host first, then opens Main when an activation is stored, else Login, and closes
 * the splash.
 */
class SplashSequenceTask(
    private val activity: SplashActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val storage = activity.settings
        storage.loaded.await()
        if (storage.imageUrl.isEmpty() || storage.description.isEmpty()) {
            val device = DeviceIdentity.of(storage.imageUrl.ifEmpty { null }, storage.description.ifEmpty { null })
            storage.dataStore.edit {
                it[PrefKeys.macAddressKey] = device.mac
                it[PrefKeys.serialNumberKey] = device.serial
            }
            storage.settingsStateRef.first { it.macAddress.isNotEmpty() && it.serialNumber.isNotEmpty() }
        }
        activity.hostBootstrap.bootstrap()
        val next = if (storage.settingsStateRef.value.isLoggedIn) {
            Intent(activity, MainActivity::class.java)
        } else {
            Intent(activity, LoginActivity::class.java)
        }
        activity.startActivity(next)
        activity.finish()
    }
}
