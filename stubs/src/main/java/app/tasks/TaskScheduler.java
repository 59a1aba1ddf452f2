package app.tasks;

import okhttp3.internal.concurrent.TaskRunner;

/** Adapter: okhttp3.internal.concurrent.TaskRunner.INSTANCE under the name the code uses. */
public final class TaskScheduler {
    public static final TaskRunner shared = TaskRunner.INSTANCE;

    private TaskScheduler() {
    }
}
