/*
 * Builds a DataStore edit step that stores the hide-adult flag as a Boolean under hideAdultKey.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetHideAdultAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean hideAdult;
    public Object editor;

    public SetHideAdultAction(kotlin.coroutines.Continuation continuation, boolean hideAdult) {
        super(2, continuation);
        this.hideAdult = hideAdult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutablePreferences prefs = (MutablePreferences) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        // A fresh copy from create, bound to prefs, performs the write; this instance only carries
        // the flag.
        return ((SetHideAdultAction) create(prefs, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SetHideAdultAction setHideAdultAction = new SetHideAdultAction(continuation, this.hideAdult);
        setHideAdultAction.editor = obj;
        return setHideAdultAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed Result before the write. The flag is boxed with Boolean.valueOf
        // because Snapshot.of casts the stored value to Boolean and uses false when the key is
        // unset.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.editor).set(PrefKeys.hideAdultKey, Boolean.valueOf(this.hideAdult));
        return Unit.INSTANCE;
    }
}
