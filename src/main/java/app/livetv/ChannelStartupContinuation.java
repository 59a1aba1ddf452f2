package app.livetv;

/**
 * Launches the fragment's seven view-lifecycle coroutines in the given scope.
 */
public final class ChannelStartupContinuation extends i4.i_2 implements o4.p_2 {
    public Object scope;
    public final LiveTvFragment fragment;

    /**
     * Builds a fresh instance bound to the scope through n and runs it at once; the result is
     * always unit.
     */
    @Override public final Object g(Object scopeArg, Object completion) {
        ChannelStartupContinuation continuation = (ChannelStartupContinuation) n((kotlin.coroutines.Continuation) completion, (kotlinx.coroutines.CoroutineScope) scopeArg);
        kotlin.Unit unit = c4.k.a;
        continuation.p(unit);
        return unit;
    }

    @Override public final Object p(Object result) {
        i2.a_2.N(result);
        kotlinx.coroutines.CoroutineScope childScope = (kotlinx.coroutines.CoroutineScope) scope;
        LiveTvFragment host = this.fragment;
        // All seven start in this order with the same fragment and the scope that n stored.
        y4.z_2.o(childScope, null, null, new PlaybackStartCollector(host, null), 3);
        y4.z_2.o(childScope, null, null, new AllChannelsCollector(host, null), 3);
        y4.z_2.o(childScope, null, null, new CategoriesCollector(host, null), 3);
        y4.z_2.o(childScope, null, null, new CurrentCategoryCollector(host, null), 3);
        y4.z_2.o(childScope, null, null, new VideoFitCollector(host, null), 3);
        y4.z_2.o(childScope, null, null, new EpgNowNextCollector(host, null), 3);
        y4.z_2.o(childScope, null, null, new HostChangeCollector(host, null), 3);
        return c4.k.a;
    }

    public ChannelStartupContinuation(LiveTvFragment fragment, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    /**
     * Only the fragment is carried over; the scope argument is kept in a field so p can read it.
     */
    @Override public final g4.d_2 n(kotlin.coroutines.Continuation completion, Object scopeArg) {
        ChannelStartupContinuation continuation = new ChannelStartupContinuation(fragment, completion);
        continuation.scope = scopeArg;
        return continuation;
    }
}
