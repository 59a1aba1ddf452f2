package d4;

import java.util.List;

/** Adapter: kotlin.collections.EmptyList under the name the code uses; c is its instance (emptyList()). */
public final class s_2 {
    private s_2() {
    }

    public static final List c = kotlin.collections.CollectionsKt.emptyList();
}
