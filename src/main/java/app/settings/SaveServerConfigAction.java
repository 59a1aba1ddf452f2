/*
 * Builds a DataStore edit step that writes a ServerConfig's host, port, username and password to
 * their preference keys and leaves every other stored key as it was.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveServerConfigAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The config's four strings are non-null because of the checks in ServerConfig's constructor.
     */
    public final ServerConfig config;
    public Object editor;

    public SaveServerConfigAction(kotlin.coroutines.Continuation continuation, ServerConfig serverConfig) {
        super(2, continuation);
        this.config = serverConfig;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutablePreferences prefs = (MutablePreferences) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        return ((SaveServerConfigAction) create(prefs, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // create builds a new action bound to the given prefs with the same config, so one instance can
        // be applied more than once.
        SaveServerConfigAction saveServerConfigAction = new SaveServerConfigAction(continuation, this.config);
        saveServerConfigAction.editor = obj;
        return saveServerConfigAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failed Result; on the normal path invoke passes Unit.
        ResultKt.throwOnFailure(obj);
        MutablePreferences prefs = (MutablePreferences) this.editor;
        ServerConfig serverConfig = this.config;
        // Only these four keys change. isLoggedIn and the activation fields stay as stored, so a
        // snapshot read afterwards can pair the new server with an older token.
        prefs.set(PrefKeys.hostKey, serverConfig.host);
        prefs.set(PrefKeys.portKey, serverConfig.port);
        prefs.set(PrefKeys.usernameKey, serverConfig.username);
        prefs.set(PrefKeys.passwordKey, serverConfig.password);
        return Unit.INSTANCE;
    }
}
