/*
 * Builds a DataStore edit step that stores one notifications string under the notifications_list
 * key.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetNotificationsListAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Written as one String exactly as passed. Snapshot.of does not read this key, so the value
     * reaches no Snapshot field.
     */
    public final String notifications;
    public Object editor;

    public SetNotificationsListAction(kotlin.coroutines.Continuation continuation, String notifications) {
        super(2, continuation);
        this.notifications = notifications;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutablePreferences prefs = (MutablePreferences) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        // The write runs on a copy from create whose editor is prefs; a first argument that is not
        // a MutablePreferences fails the cast above.
        return ((SetNotificationsListAction) create(prefs, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SetNotificationsListAction setNotificationsListAction = new SetNotificationsListAction(continuation, this.notifications);
        setNotificationsListAction.editor = obj;
        return setNotificationsListAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed Result before writing, so nothing is stored on that path.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.editor).set(PrefKeys.notificationsListKey, this.notifications);
        return Unit.INSTANCE;
    }
}
