package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Adapter: androidx.activity.result.contract.ActivityResultContract, whose parseResult(resultCode, intent)
 * the code overrides as readResult(intent, resultCode), and whose createIntent it does not define.
 */
public abstract class ResultContract extends ActivityResultContract<Object, Object> {
    /** parseResult(resultCode, intent). */
    public abstract Object readResult(Intent intent, int resultCode);

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return readResult(intent, resultCode);
    }

    /**
     * The contracts it stands for make a permission request from a String[] and pass an Intent
     * through.
     */
    @Override
    public Intent createIntent(Context context, Object input) {
        if (input instanceof String[]) {
            return new ActivityResultContracts.RequestMultiplePermissions().createIntent(context, (String[]) input);
        }
        return new ActivityResultContracts.StartActivityForResult().createIntent(context, (Intent) input);
    }
}
