package n0;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Adapter: CreationExtras.Empty under the name the code uses (b = CreationExtras.Empty.INSTANCE). */
public final class a_2 {
    public static final CreationExtras b = CreationExtras.Empty.INSTANCE;

    private a_2() {
    }
}
