package app.settings;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Writes only the four server fields taken from the ServerConfig. Token, activation data and
 * isLoggedIn are left as stored.
 */
public final class SaveServerConfigAction extends SuspendLambda implements o4.p_2 {
    public final ServerConfig $config;
    public Object editor;

    public SaveServerConfigAction(kotlin.coroutines.Continuation continuation, ServerConfig serverConfig) {
        super(2, continuation);
        this.$config = serverConfig;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        c0.b_2 prefs = c0.b_2.of(obj);
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        return ((SaveServerConfigAction) create(prefs, continuation)).invokeSuspend(c4.k.a);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // create builds a new action bound to the given prefs with the same config, so one instance can
        // be applied more than once.
        SaveServerConfigAction saveServerConfigAction = new SaveServerConfigAction(continuation, this.$config);
        saveServerConfigAction.editor = obj;
        return saveServerConfigAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c0.d_2 nameKey;
        nameKey = PrefKeys.hostKey;
        i2.a_2.N(obj);
        c0.b_2 prefs = (c0.b_2) this.editor;
        ServerConfig serverConfig = this.$config;
        prefs.d(nameKey, serverConfig.host);
        prefs.d(PrefKeys.portKey, serverConfig.port);
        prefs.d(PrefKeys.usernameKey, serverConfig.username);
        prefs.d(PrefKeys.passwordKey, serverConfig.password);
        return c4.k.a;
    }
}
