/*
 * Builds a DataStore edit step that wipes every stored preference and then restores the device MAC
 * address and serial number passed in, each only if it is non-empty.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The two identifiers are captured at construction. Each call to invoke works on a fresh copy that
 * is bound to the MutablePreferences it is given.
 */
public final class ResetDeviceIdsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $macAddress;
    public final String $serialNumber;
    public Object editor;

    public ResetDeviceIdsAction(String macAddress, String serialNumber, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$macAddress = macAddress;
        this.$serialNumber = serialNumber;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutablePreferences prefs = (MutablePreferences) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        return ((ResetDeviceIdsAction) create(prefs, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ResetDeviceIdsAction resetDeviceIdsAction = new ResetDeviceIdsAction(this.$macAddress, this.$serialNumber, continuation);
        resetDeviceIdsAction.editor = obj;
        return resetDeviceIdsAction;
    }

    // Clears all stored preferences but keeps non-empty device identifiers.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if obj holds a failed Kotlin Result. On the normal path invoke passes Unit,
        // which goes through.
        ResultKt.throwOnFailure(obj);
        MutablePreferences prefs = (MutablePreferences) this.editor;
        // clear runs first so the two set calls below survive it; reversing the order would wipe
        // the identifiers as well.
        prefs.clear();
        CharSequence macAddress = this.$macAddress;
        // An empty MAC address is skipped, which leaves the key absent so Snapshot.of later reads
        // it as ""; a null value would throw on length().
        if (macAddress.length() > 0) {
            prefs.set(PrefKeys.macAddressKey, macAddress);
        }
        CharSequence serialNumber = this.$serialNumber;
        if (serialNumber.length() > 0) {
            prefs.set(PrefKeys.serialNumberKey, serialNumber);
        }
        return Unit.INSTANCE;
    }
}
