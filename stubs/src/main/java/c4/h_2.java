package c4;

/**
 * Adapter: the boxed kotlin.Result that a compiled continuation returns, under the name the code uses.
 * Java can't make a real kotlin.Result (its constructor is private and box-impl is no Java name), so this
 * holds the value the same way.
 */
public final class h_2 implements java.io.Serializable {
    public final Object value;

    public h_2(Object value) {
        this.value = value;
    }
}
