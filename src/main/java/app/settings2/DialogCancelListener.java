/*
 * Turns a dialog cancel into a call on a ToggleCallback: mode 0 passes false and every other mode
 * passes null. The callback field must hold a ToggleCallback despite its wider declared type.
 */
package app.settings2;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
   public final int mode;
   public final Function1 callback;

   public DialogCancelListener(int mode, Function1 callback) {
      this.mode = mode;
      this.callback = callback;
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      switch(this.mode) {
      case 0:
         Boolean declined = Boolean.FALSE;
         ((ToggleCallback)this.callback).invoke(declined);
         return;
      default:
         ((ToggleCallback)this.callback).invoke(null);
      }
   }
}
