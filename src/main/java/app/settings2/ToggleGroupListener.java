/*
 * Maps the checked button in a toggle group to a setting string and saves it through a coroutine
 * in the fragment's lifecycle scope. Mode 0 picks a theme mode and launches
 * SaveThemeModeCoroutine. Any other mode picks a live-video fit and launches
 * SaveLiveVideoFitCoroutine. The two stored ids decide the first two values, and any other checked
 * id yields the third.
 */
package app.settings2;

import androidx.lifecycle.LifecycleOwnerKt;

import coroutines.CoroutineBuilders;

import toggles.ButtonCheckedListener;

public final class ToggleGroupListener implements ButtonCheckedListener {
   public final int mode;
   public final int firstButtonId;
   public final int secondButtonId;
   public final SettingsFragment fragment;

   public ToggleGroupListener(int firstButtonId, int secondButtonId, SettingsFragment fragment, int mode) {
      this.mode = mode;
      this.firstButtonId = firstButtonId;
      this.secondButtonId = secondButtonId;
      this.fragment = fragment;
   }

   @Override
   public final void onButtonChecked(int buttonId, boolean checked) {
      switch(this.mode) {
      case 0:
         String themeMode;
         // Uncheck events are ignored, so moving the selection saves once, for the newly checked
         // button.
         if(checked) {
            // SettingsFragment passes the system and light button ids here, so checking the dark
            // button falls through to "dark".
            if(buttonId == this.firstButtonId) {
               themeMode = "system";
            } else if(buttonId == this.secondButtonId) {
               themeMode = "light";
            } else {
               themeMode = "dark";
            }

            SettingsFragment themeFragment = this.fragment;
            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(themeFragment), null, null, new SaveThemeModeCoroutine(themeFragment, themeMode, null), 3);
         }
         break;
      default:
         String videoFit;
         if(checked) {
            // Same matching as the theme branch: the cover and fill ids come from
            // SettingsFragment, and any other button means "contain".
            if(buttonId == this.firstButtonId) {
               videoFit = "cover";
            } else if(buttonId == this.secondButtonId) {
               videoFit = "fill";
            } else {
               videoFit = "contain";
            }

            SettingsFragment fitFragment = this.fragment;
            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(fitFragment), null, null, new SaveLiveVideoFitCoroutine(fitFragment, videoFit, null), 3);
         }
      }
   }
}
