/*
 * Builds a DataStore edit step that stores a panel host string under panelHostKey.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetPanelHostAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Stored as passed. Snapshot.of reads it back as panelHost and uses "" only when the key is
     * missing.
     */
    public final String panelHost;
    public Object editor;

    public SetPanelHostAction(kotlin.coroutines.Continuation continuation, String panelHost) {
        super(2, continuation);
        this.panelHost = panelHost;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutablePreferences prefs = (MutablePreferences) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        // create makes a copy bound to prefs with the same host. That copy's invokeSuspend does
        // the write and returns Unit.
        return ((SetPanelHostAction) create(prefs, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SetPanelHostAction setPanelHostAction = new SetPanelHostAction(continuation, this.panelHost);
        setPanelHostAction.editor = obj;
        return setPanelHostAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed Result, so nothing is written on that path.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.editor).set(PrefKeys.panelHostKey, this.panelHost);
        return Unit.INSTANCE;
    }
}
