/*
 * Receives the outcome of the PIN dialogs and either reverts the PIN switch or launches a
 * coroutine that changes the stored parental PIN. Mode 0 expects a Boolean confirmation: false
 * turns the switch back on, and true launches ClearParentalPinCoroutine. Any other mode expects
 * the new PIN string: null turns the switch off, and a string launches SaveParentalPinCoroutine
 * with it. Every path returns Unit.
 */
package app.settings2;

import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;

import com.google.android.material.materialswitch.MaterialSwitch;

import coroutines.CoroutineBuilders;

import kotlin.jvm.functions.Function1;

public final class ToggleCallback implements Function1 {
   public final int mode;
   public final MaterialSwitch pinSwitch;
   public final SettingsFragment fragment;
   public final TextView statusView;

   public ToggleCallback(MaterialSwitch pinSwitch, SettingsFragment fragment, TextView statusView, int mode) {
      this.mode = mode;
      this.pinSwitch = pinSwitch;
      this.fragment = fragment;
      this.statusView = statusView;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.mode) {
      case 0:
         // Unboxing throws NullPointerException on null, so in mode 0 the value must be a Boolean;
         // the dialog listeners pass null only in their non-zero modes.
         boolean confirmed = (Boolean)value;
         MaterialSwitch pinSwitch = this.pinSwitch;
         if(!confirmed) {
            // Declining to clear leaves a PIN in place, so the switch is put back on to match it.
            pinSwitch.setChecked(true);
            return Unit.INSTANCE;
         }

         SettingsFragment fragment = this.fragment;
         CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new ClearParentalPinCoroutine(fragment, pinSwitch, this.statusView, null), 3);
         return Unit.INSTANCE;
      default:
         String pin = (String)value;
         MaterialSwitch targetSwitch = this.pinSwitch;
         if(pin == null) {
            // No PIN entered, so the switch goes back off and nothing is saved.
            targetSwitch.setChecked(false);
            return Unit.INSTANCE;
         }

         SettingsFragment owner = this.fragment;
         TextView statusView = this.statusView;
         CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(owner), null, null, new SaveParentalPinCoroutine(owner, pin, targetSwitch, statusView, null), 3);
         return Unit.INSTANCE;
      }
   }
}
