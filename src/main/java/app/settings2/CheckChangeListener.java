/*
 * Routes a switch's checked-change event by the mode chosen at construction. Modes 0 and 1 treat
 * the target as a SettingsFragment and launch a save coroutine in its lifecycle scope with the new
 * checked state. Any other mode treats the target as a Chip and forwards the event to that chip's
 * own registered listener, if it has one.
 */
package app.settings2;

import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.chip.Chip;

import coroutines.CoroutineBuilders;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final int mode;
   public final Object target;

   public CheckChangeListener(int mode, Object target) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      // The target's runtime type must match the mode, or the cast below throws
      // ClassCastException; SettingsFragment uses mode 1 for hide-adult and mode 0 for
      // run-on-startup.
      switch(this.mode) {
      case 0:
         SettingsFragment startupFragment = (SettingsFragment)this.target;
         CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(startupFragment), null, null, new SaveRunOnStartupCoroutine(startupFragment, checked, null), 3);
         return;
      case 1:
         SettingsFragment adultFragment = (SettingsFragment)this.target;
         CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(adultFragment), null, null, new SaveHideAdultCoroutine(adultFragment, checked, null), 3);
         return;
      default:
         CompoundButton.OnCheckedChangeListener listener = chips.ChipListeners.getOnCheckedChangeListener((Chip)this.target);
         if(listener != null) {
            listener.onCheckedChanged(button, checked);
         }
      }
   }
}
