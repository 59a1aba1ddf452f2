/*
 * Builds a DataStore edit step that stores the parental PIN string under parentalPinKey.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetParentalPinAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Saved exactly as given, with no length or digit check. Snapshot.of returns "" for it only
     * when the key was never written.
     */
    public final String parentalPin;
    public Object editor;

    public SetParentalPinAction(kotlin.coroutines.Continuation continuation, String parentalPin) {
        super(2, continuation);
        this.parentalPin = parentalPin;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutablePreferences prefs = (MutablePreferences) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        // Runs the write on a fresh copy from create, so this instance can serve any number of
        // edits.
        return ((SetParentalPinAction) create(prefs, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SetParentalPinAction setParentalPinAction = new SetParentalPinAction(continuation, this.parentalPin);
        setParentalPinAction.editor = obj;
        return setParentalPinAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed Result before the PIN is set.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.editor).set(PrefKeys.parentalPinKey, this.parentalPin);
        return Unit.INSTANCE;
    }
}
