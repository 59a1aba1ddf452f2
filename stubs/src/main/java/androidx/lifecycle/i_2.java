package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Adapter: HasDefaultViewModelProviderFactory under the name the code uses (d() =
 * getDefaultViewModelProviderFactory(), e() = getDefaultViewModelCreationExtras()).
 */
public interface i_2 extends HasDefaultViewModelProviderFactory {
    default Y_2 d() {
        return Y_2.of(getDefaultViewModelProviderFactory());
    }

    default CreationExtras e() {
        return getDefaultViewModelCreationExtras();
    }
}
