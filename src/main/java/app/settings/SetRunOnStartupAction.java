/*
 * Builds a DataStore edit step that stores the run-on-startup flag as a Boolean under
 * runOnStartupKey.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetRunOnStartupAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Boxed with Boolean.valueOf on write because Snapshot.of casts the stored value to Boolean;
     * an absent key reads as false.
     */
    public final boolean runOnStartup;
    public Object editor;

    public SetRunOnStartupAction(kotlin.coroutines.Continuation continuation, boolean runOnStartup) {
        super(2, continuation);
        this.runOnStartup = runOnStartup;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutablePreferences prefs = (MutablePreferences) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        // Delegates to a copy from create whose editor is prefs; that copy writes the flag and
        // returns Unit.
        return ((SetRunOnStartupAction) create(prefs, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SetRunOnStartupAction setRunOnStartupAction = new SetRunOnStartupAction(continuation, this.runOnStartup);
        setRunOnStartupAction.editor = obj;
        return setRunOnStartupAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed Result, so no flag is written on that path.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.editor).set(PrefKeys.runOnStartupKey, Boolean.valueOf(this.runOnStartup));
        return Unit.INSTANCE;
    }
}
