package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Stores the PIN as given. An empty string is stored as a real value, yet it reads back the same
 * as an unset PIN, because Snapshot's default is also "".
 */
public final class SetParentalPinAction extends i4.i_2 implements o4.p_2 {
    public final String parentalPin;
    public Object editor;

    public SetParentalPinAction(kotlin.coroutines.Continuation continuation, String parentalPin) {
        super(2, continuation);
        this.parentalPin = parentalPin;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        MutablePreferences prefs = (MutablePreferences) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        return ((SetParentalPinAction) n(continuation, prefs)).p(c4.k.a);
    }

    @Override
    public final g4.d_2 n(kotlin.coroutines.Continuation continuation, Object obj) {
        SetParentalPinAction setParentalPinAction = new SetParentalPinAction(continuation, this.parentalPin);
        setParentalPinAction.editor = obj;
        return setParentalPinAction;
    }

    @Override
    public final Object p(Object obj) {
        i2.a_2.N(obj);
        ((MutablePreferences) this.editor).set(PrefKeys.parentalPinKey, this.parentalPin);
        return c4.k.a;
    }
}
