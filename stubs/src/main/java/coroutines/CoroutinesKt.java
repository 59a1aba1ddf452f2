package coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * Adapter: kotlinx.coroutines top-level functions under the name the code uses: {@code launch} is
 * {@code BuildersKt.launch$default} (which javac can't call), {@code createScope} is {@code CoroutineScope(context)},
 * {@code supervisorJob} is {@code SupervisorJob()}.
 */
public final class CoroutinesKt {
    private CoroutinesKt() {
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

    /** {@code CoroutineScope(context)}. */
    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** {@code SupervisorJob()} with no parent. */
    public static CompletableJob supervisorJob() {
        return SupervisorKt.SupervisorJob(null);
    }
}
