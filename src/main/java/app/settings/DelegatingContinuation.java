package app.settings;

public final class DelegatingContinuation extends i4.c_2 {
    public final SettingsRepository this$0;
    public Object result;
    public int label;

    public DelegatingContinuation(SettingsRepository settingsRepository, i4.c_2 continuation) {
        super(continuation);
        this.this$0 = settingsRepository;
    }

    // Stores the result, marks the call as resumed and re-enters the suspending method.
    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readStringPreference(this);
    }
}
