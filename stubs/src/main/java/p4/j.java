package p4;

/** Adapter: kotlin.jvm.internal.Lambda (the base of compiled Kotlin lambdas) under the name the code uses. */
public abstract class j extends kotlin.jvm.internal.Lambda<Object> {
    public j(int arity) {
        super(arity);
    }
}
