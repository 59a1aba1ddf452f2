package app.support;

/** Adapter: kotlin.coroutines.jvm.internal.SuspendFunction (the marker of suspend lambdas) under the name the code uses. */
public interface SuspendFunction extends kotlin.coroutines.jvm.internal.SuspendFunction {
}
