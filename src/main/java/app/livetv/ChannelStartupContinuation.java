package app.livetv;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Launches the fragment's seven view-lifecycle coroutines in the given scope.
 */
public final class ChannelStartupContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final LiveTvFragment fragment;

    /**
     * Builds a fresh instance bound to the scope through create and runs it at once; the result is
     * always unit.
     */
    @Override public final Object invoke(Object scopeArg, Object completion) {
        ChannelStartupContinuation continuation = (ChannelStartupContinuation) create((kotlinx.coroutines.CoroutineScope) scopeArg, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        kotlinx.coroutines.CoroutineScope childScope = (kotlinx.coroutines.CoroutineScope) scope;
        LiveTvFragment host = this.fragment;
        // All seven start in this order with the same fragment and the scope that create stored.
        coroutines.CoroutineBuilders.launch(childScope, null, null, new PlaybackStartCollector(host, null), 3);
        coroutines.CoroutineBuilders.launch(childScope, null, null, new AllChannelsCollector(host, null), 3);
        coroutines.CoroutineBuilders.launch(childScope, null, null, new CategoriesCollector(host, null), 3);
        coroutines.CoroutineBuilders.launch(childScope, null, null, new CurrentCategoryCollector(host, null), 3);
        coroutines.CoroutineBuilders.launch(childScope, null, null, new VideoFitCollector(host, null), 3);
        coroutines.CoroutineBuilders.launch(childScope, null, null, new EpgNowNextCollector(host, null), 3);
        coroutines.CoroutineBuilders.launch(childScope, null, null, new HostChangeCollector(host, null), 3);
        return Unit.INSTANCE;
    }

    public ChannelStartupContinuation(LiveTvFragment fragment, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    /**
     * Only the fragment is carried over; the scope argument is kept in a field so invokeSuspend can read it.
     */
    @Override public final kotlin.coroutines.Continuation create(Object scopeArg, kotlin.coroutines.Continuation completion) {
        ChannelStartupContinuation continuation = new ChannelStartupContinuation(fragment, completion);
        continuation.scope = scopeArg;
        return continuation;
    }
}
