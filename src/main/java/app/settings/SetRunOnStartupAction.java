package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Stores only runOnStartup, boxed to Boolean to match Snapshot's cast. An unset key reads as
 * false, so storing false and never storing give the same Snapshot.
 */
public final class SetRunOnStartupAction extends i4.i_2 implements o4.p_2 {
    public final boolean runOnStartup;
    public Object editor;

    public SetRunOnStartupAction(kotlin.coroutines.Continuation continuation, boolean runOnStartup) {
        super(2, continuation);
        this.runOnStartup = runOnStartup;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        MutablePreferences prefs = (MutablePreferences) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        return ((SetRunOnStartupAction) n(continuation, prefs)).p(c4.k.a);
    }

    @Override
    public final g4.d_2 n(kotlin.coroutines.Continuation continuation, Object obj) {
        SetRunOnStartupAction setRunOnStartupAction = new SetRunOnStartupAction(continuation, this.runOnStartup);
        setRunOnStartupAction.editor = obj;
        return setRunOnStartupAction;
    }

    @Override
    public final Object p(Object obj) {
        i2.a_2.N(obj);
        ((MutablePreferences) this.editor).set(PrefKeys.runOnStartupKey, Boolean.valueOf(this.runOnStartup));
        return c4.k.a;
    }
}
