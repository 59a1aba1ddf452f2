package app.common;

import kotlin.jvm.functions.Function0;

/**
 * Adapter: fragment-ktx's viewModels() owner lambdas (merged): kind 5 = { this } (gives the fragment),
 * kind 6 = { ownerProducer() } (calls the producer it wraps).
 */
public final class OwnerProducer implements Function0<Object> {
    public final int kind;
    public final Object target;

    public OwnerProducer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        if (this.kind == 6) {
            return ((Function0<?>) this.target).invoke();
        }
        return this.target;
    }
}
