package app.settings;

public final class ReadNotificationsListContinuation extends i4.c_2 {
    public final SettingsRepository repository;
    public Object result;
    public int label;

    public ReadNotificationsListContinuation(SettingsRepository settingsRepository, i4.c_2 continuation) {
        super(continuation);
        this.repository = settingsRepository;
    }

    // Stores the result, marks the call as resumed and re-enters the suspending method.
    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.readNotificationsList(this);
    }
}
