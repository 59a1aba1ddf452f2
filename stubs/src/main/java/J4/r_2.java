package J4;

import kotlin.jvm.functions.Function0;

/**
 * Adapter: fragment-ktx's `viewModels()` producer lambdas, merged into one Function0 selected by kind
 * (a() = invoke()): kinds 3, 6, 8 and 12 are `{ ownerProducer() }` and call the producer given;
 * every other kind (2, 5, 7, 11, ...) is `{ this }` and returns the value given (the fragment).
 */
public final class r_2 implements Function0<Object> {
    public final int kind;
    public final Object value;

    public r_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public Object a() {
        return invoke();
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 3:
            case 6:
            case 8:
            case 12:
                return ((Function0<?>) value).invoke();
            default:
                return value;
        }
    }
}
