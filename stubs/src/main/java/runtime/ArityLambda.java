package runtime;

import kotlin.jvm.internal.Lambda;

/** Adapter: kotlin.jvm.internal.Lambda (the base of compiled Kotlin lambdas) under the name the code uses. */
public abstract class ArityLambda<R> extends Lambda<R> {
    public ArityLambda(int arity) {
        super(arity);
    }
}
