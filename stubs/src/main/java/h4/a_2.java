package h4;

/** Adapter: kotlin.coroutines.intrinsics (COROUTINE_SUSPENDED) under the name the code uses. */
public final class a_2 {
    private a_2() {
    }

    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
