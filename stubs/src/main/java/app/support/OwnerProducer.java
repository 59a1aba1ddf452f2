package app.support;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Adapter: the producer lambdas of fragment-ktx's `by viewModels()` (R8 merged them into one class
 * that switches on a kind) under the name the code uses. Kind 12 is `{ ownerProducer() }`: it calls
 * the producer it holds; the other kind (11) is `{ this }`: it returns what it holds.
 */
public final class OwnerProducer extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final Object target;

    public OwnerProducer(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 12:
                return ((Function0<?>) target).invoke();
            default:
                return target;
        }
    }
}
