package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Adapter: ViewModelProvider.Factory under the name the code uses. of(factory) gives a factory as a Y_2,
 * handing both create calls on to it.
 */
public interface Y_2 extends ViewModelProvider.Factory {
    static Y_2 of(ViewModelProvider.Factory factory) {
        if (factory == null || factory instanceof Y_2) {
            return (Y_2) factory;
        }
        return new Y_2() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return factory.create(modelClass);
            }

            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                return factory.create(modelClass, extras);
            }
        };
    }
}
