package core;

/** Adapter: kotlin.Unit.INSTANCE under the name the code uses. */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
