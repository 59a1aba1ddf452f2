package p4;

/** Adapter: kotlin.jvm.internal.FunctionReferenceImpl (a compiled Kotlin function reference) under the name the code uses. */
public abstract class h_2 extends kotlin.jvm.internal.FunctionReferenceImpl {
    public h_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
