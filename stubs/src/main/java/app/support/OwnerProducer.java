package app.support;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Adapter: the producer lambdas of fragment-ktx's `by viewModels()`, one class that switches on a kind.
 * Kinds 3, 6, 8 and 12 are `{ ownerProducer() }`: they call the producer they hold; every other kind
 * (2, 5, 7, 11) is `{ this }`: it returns what it holds (the fragment).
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
            case 3:
            case 6:
            case 8:
            case 12:
                return ((Function0<?>) target).invoke();
            default:
                return target;
        }
    }
}
