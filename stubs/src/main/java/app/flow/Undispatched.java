package app.flow;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * Adapter: kotlinx.coroutines.intrinsics' startUndispatchedOrReturn(scope, receiver, block), which is
 * internal to kotlinx.coroutines (Kotlin code outside it can't call it; Java can).
 */
public final class Undispatched {
    private Undispatched() {
    }

    public static Object startUndispatchedOrReturn(ScopeCoroutine scope, Object receiver, Function2 block) {
        return kotlinx.coroutines.intrinsics.UndispatchedKt.startUndispatchedOrReturn(scope, receiver, block);
    }
}
