package android.support.v4.media.session;

import android.widget.EditText;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * Adapter under the name the code uses for library roles the build merged into this class: Material's
 * EditTextUtils (w, package-private there, so its one line) and kotlinx.coroutines' startUndispatchedOrReturn (F).
 * The app's own members merged in here (m: SeriesDao transaction body; H: the parental-PIN check; o: the
 * DeviceIdentity factory) are not library code: m hands on to app.data.generated.ChannelSource.clearAll.
 */
public final class b_2 {
    private b_2() {
    }

    /** EditTextUtils.isEditable. */
    public static boolean w(EditText editText) {
        return editText.getInputType() != android.text.InputType.TYPE_NULL;
    }

    /** kotlinx.coroutines.intrinsics.startUndispatchedOrReturn(scope, receiver, block). */
    public static Object F(ScopeCoroutine scope, Object receiver, Function2 block) {
        return kotlinx.coroutines.intrinsics.UndispatchedKt.startUndispatchedOrReturn(scope, receiver, block);
    }

    /** ChannelSource.clearAll. */
    public static Object m(app.data.generated.ChannelSource dao, kotlin.coroutines.Continuation completion) {
        return dao.clearAll(completion);
    }
}
