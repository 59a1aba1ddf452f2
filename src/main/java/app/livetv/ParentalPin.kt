package app.livetv

import android.content.Context
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.settings.SettingsRepository
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The parental PIN check before a locked or adult channel or category is played or its lock changed.
 * With no PIN set it passes at once; otherwise it asks for the PIN and passes only when the entry,
 * trimmed, equals the stored one. Cancel or back fails it.
 */
suspend fun checkParentalPin(context: Context, storage: SettingsRepository): Boolean {
    val pin = storage.settingsStateRef.value.parentalPin
    if (pin.isEmpty()) return true
    return suspendCancellableCoroutine { continuation ->
        val input = EditText(context)
        // Digits only, shown masked, as where the PIN is set.
        input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        input.hint = "PIN"
        val answer = { ok: Boolean -> if (continuation.isActive) continuation.resume(ok) }
        val dialog = AlertDialog.Builder(context)
            .setTitle("Enter parental PIN")
            .setView(input)
            .setPositiveButton("OK") { _, _ -> answer(input.text.toString().trim() == pin) }
            .setNegativeButton("Cancel") { _, _ -> answer(false) }
            .setOnCancelListener { answer(false) }
            .create()
        continuation.invokeOnCancellation { dialog.dismiss() }
        dialog.show()
    }
}
