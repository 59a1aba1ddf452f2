package dbhelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

/**
 * Adapter: androidx.room.RoomOpenHelper under the name the code uses. The call site passes only the
 * configuration and the delegate: the identity hash it checks against room_master_table is the one
 * WrapperHolder.createTables writes there (the generated call's constant arguments were moved into
 * this constructor). The legacy hash is not known, so the identity hash stands for both.
 */
public final class OpenHelperDelegate extends RoomOpenHelper {
    public static final String IDENTITY_HASH = "79ca3ccf2049e5819eb7f5cf1b118033";

    public OpenHelperDelegate(DatabaseConfiguration configuration, RoomOpenHelper.Delegate delegate) {
        super(configuration, delegate, IDENTITY_HASH, IDENTITY_HASH);
    }
}
