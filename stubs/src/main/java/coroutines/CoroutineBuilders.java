package coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Adapter: kotlinx.coroutines.BuildersKt.launch$default (which javac can't call) under the name the code uses.
 */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    /**
     * {@code scope.launch(context, start, block)}; a null context or start takes the default
     * (EmptyCoroutineContext, CoroutineStart.DEFAULT), as the {@code $default} mask (3) asks.
     * The block is a {@code suspend CoroutineScope.() -> Unit}: a Function2 taking (scope, continuation).
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaultMask) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                start != null ? start : CoroutineStart.DEFAULT, block);
    }
}
