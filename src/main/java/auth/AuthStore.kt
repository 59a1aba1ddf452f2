package auth

import app.settings.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** The sign-in state the catalogue repositories follow, read from the stored settings. */
class AuthStore(storage: SettingsRepository) {
    private val loggedIn: Flow<Boolean> = storage.settingsStateRef.map { it.isLoggedIn }.distinctUntilChanged()

    fun getIsLoggedActive(): Flow<Boolean> = loggedIn

    /** One event each time the stored session goes from signed in to signed out. */
    val logoutEvents: Flow<Unit> = flow {
        var last = false
        loggedIn.collect { now -> if (last && !now) emit(Unit); last = now }
    }

    /** One event each time the signed-in account (mode, code or user) changes after the first reading. */
    val accountChanges: Flow<String> = storage.settingsStateRef
        .map { "${it.activationType}|${it.activeCode}|${it.username}" }.distinctUntilChanged().drop(1)
}
