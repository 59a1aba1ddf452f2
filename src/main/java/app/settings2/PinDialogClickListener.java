/*
 * Compares a PIN typed into a dialog with an expected value and reports the result to a
 * ToggleCallback as a Boolean.
 */
package app.settings2;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class PinDialogClickListener implements DialogInterface.OnClickListener {
   public final ToggleCallback callback;
   public final EditText pinInput;
   public final String expectedPin;

   public PinDialogClickListener(ToggleCallback callback, EditText pinInput, String expectedPin) {
      this.callback = callback;
      this.pinInput = pinInput;
      this.expectedPin = expectedPin;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Stays null when the field has no text, and null never equals a non-null expected PIN.
      Object enteredPin = null;
      Editable text = this.pinInput.getText();
      String rawText;
      if(text != null) {
         rawText = text.toString();
      } else {
         rawText = null;
      }

      if(rawText != null) {
         // Trimming means input " 1234 " matches an expected "1234".
         enteredPin = StringsKt.trim(rawText).toString();
      }

      Boolean matches = Intrinsics.areEqual(enteredPin, this.expectedPin);
      // With a mode-0 callback, true launches the PIN-clearing coroutine and false turns the
      // switch back on.
      this.callback.invoke(matches);
   }
}
