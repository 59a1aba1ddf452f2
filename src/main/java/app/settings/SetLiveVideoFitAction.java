/*
 * Builds a DataStore edit step that stores the live video fit string under liveVideoFitKey.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetLiveVideoFitAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Stored as given, with no check on its content. Snapshot.of substitutes "contain" only when
     * the key is absent, not when the stored value is empty.
     */
    public final String liveVideoFit;
    public Object editor;

    public SetLiveVideoFitAction(kotlin.coroutines.Continuation continuation, String liveVideoFit) {
        super(2, continuation);
        this.liveVideoFit = liveVideoFit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutablePreferences prefs = (MutablePreferences) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        // create yields a new instance with editor bound to prefs, and that instance performs the
        // write.
        return ((SetLiveVideoFitAction) create(prefs, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SetLiveVideoFitAction setLiveVideoFitAction = new SetLiveVideoFitAction(continuation, this.liveVideoFit);
        setLiveVideoFitAction.editor = obj;
        return setLiveVideoFitAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed Result, so the write happens only on a normal resume.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.editor).set(PrefKeys.liveVideoFitKey, this.liveVideoFit);
        return Unit.INSTANCE;
    }
}
