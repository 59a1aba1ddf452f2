package o4;

/** Adapter: kotlin.jvm.functions.Function0 under the name the code uses; a() is invoke(). */
public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
