/*
 * Handles a dialog button click according to its mode. Mode 0 reports false and mode 1 reports
 * null to a ToggleCallback target. Any other mode treats the target as a SettingsFragment and
 * launches a logout coroutine in its lifecycle scope.
 */
package app.settings2;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import coroutines.CoroutineBuilders;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
   public final int mode;
   public final Object target;

   public DialogChoiceListener(int mode, Object target) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // The which argument is never read, so every button of the dialog produces the same result
      // for a given mode.
      switch(this.mode) {
      case 0:
         Boolean declined = Boolean.FALSE;
         ((ToggleCallback)this.target).invoke(declined);
         return;
      case 1:
         ((ToggleCallback)this.target).invoke(null);
         return;
      default:
         SettingsFragment fragment = (SettingsFragment)this.target;
         CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new LogoutCoroutine(fragment, null), 3);
      }
   }
}
