package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Stores panelHost alone. SaveActivationState and SaveServerConfigAction never write this key, so
 * it persists across re-activation until ResetDeviceIdsAction clears everything.
 */
public final class SetPanelHostAction extends i4.i_2 implements o4.p_2 {
    public final String panelHost;
    public Object editor;

    public SetPanelHostAction(kotlin.coroutines.Continuation continuation, String panelHost) {
        super(2, continuation);
        this.panelHost = panelHost;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        MutablePreferences prefs = (MutablePreferences) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        return ((SetPanelHostAction) n(continuation, prefs)).p(c4.k.a);
    }

    @Override
    public final g4.d_2 n(kotlin.coroutines.Continuation continuation, Object obj) {
        SetPanelHostAction setPanelHostAction = new SetPanelHostAction(continuation, this.panelHost);
        setPanelHostAction.editor = obj;
        return setPanelHostAction;
    }

    @Override
    public final Object p(Object obj) {
        i2.a_2.N(obj);
        ((MutablePreferences) this.editor).set(PrefKeys.panelHostKey, this.panelHost);
        return c4.k.a;
    }
}
