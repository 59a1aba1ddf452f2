package c4;

/** Adapter: kotlin.jvm.functions.Function5 (here a suspend lambda of four parameters) under the name the code uses. */
public interface a_2 extends kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
}
