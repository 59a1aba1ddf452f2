package app.home;

/** Adapter: a kotlinx.coroutines.flow.MutableStateFlow under the name the code uses; the same wrapper as {@link B4.h0_2}. */
public class MutableStateHolder extends B4.h0_2 {
    public MutableStateHolder(Object value) {
        super(value);
    }
}
