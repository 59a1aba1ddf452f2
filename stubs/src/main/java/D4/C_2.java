package D4;

/** Adapter: kotlin.NoWhenBranchMatchedException under the name the code uses. */
public class C_2 extends kotlin.NoWhenBranchMatchedException {
    public C_2() {
        super();
    }
}
