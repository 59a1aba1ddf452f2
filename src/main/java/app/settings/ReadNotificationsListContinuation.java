/*
 * Carries SettingsRepository.readNotificationsList across a suspension: it keeps the value it
 * resumes with and a label, then calls that method again with itself.
 */
package app.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadNotificationsListContinuation extends ContinuationImpl {
    public final SettingsRepository repository;
    public Object result;
    public int label;

    /**
     * The given continuation becomes the completion that receives readNotificationsList's final
     * result.
     */
    public ReadNotificationsListContinuation(SettingsRepository settingsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = settingsRepository;
    }

    // Stores the result, marks the call as resumed and re-enters the suspending method.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.readNotificationsList(this);
    }
}
