package R4;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Adapter under the name the code uses for two library roles: androidx.room.util.DBUtil (H) and
 * androidx.activity.result.contract.ActivityResultContract, whose parseResult(resultCode, intent) the code
 * overrides as G(intent, resultCode).
 */
public abstract class d_2 extends ActivityResultContract<Object, Object> {
    /** DBUtil.query(db, query, false, null). */
    public static Cursor H(androidx.room.RoomDatabase db, androidx.sqlite.db.SupportSQLiteQuery query) {
        return androidx.room.util.DBUtil.query(db, query, false, null);
    }

    /** parseResult(resultCode, intent). */
    public abstract Object G(Intent intent, int resultCode);

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return G(intent, resultCode);
    }

    /**
     * The built code kept no createIntent: the contracts it stands for make a permission request from a
     * String[] and pass an Intent through.
     */
    @Override
    public Intent createIntent(Context context, Object input) {
        if (input instanceof String[]) {
            return new ActivityResultContracts.RequestMultiplePermissions().createIntent(context, (String[]) input);
        }
        return new ActivityResultContracts.StartActivityForResult().createIntent(context, (Intent) input);
    }
}
