package app.common;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Adapter: androidx.lifecycle.ViewModelLazy (a final class) under the name the code uses, same
 * constructor (class, store producer, factory producer, extras producer).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FragmentViewModelLazy implements Lazy<ViewModel> {
    private final ViewModelLazy<ViewModel> lazy;

    public FragmentViewModelLazy(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        this.lazy = new ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public ViewModel getValue() {
        return this.lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return this.lazy.isInitialized();
    }
}
