package functions;

import kotlin.jvm.functions.Function1;

/** Adapter: kotlin.jvm.functions.Function1 under the name the code uses; its implementations are real Function1s. */
public interface UnaryFunction<P1, R> extends Function1<P1, R> {
}
