package o4;

/** Adapter: kotlin.jvm.functions.Function1 under the name the code uses (its member is invoke already). */
public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
