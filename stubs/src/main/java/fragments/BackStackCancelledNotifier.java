package fragments;

/**
 * Adapter: the FragmentManager lambda (kind 17) that BackCallbackHolder's predictive-back cancel runs on
 * commit. fragment 1.6.2 has no back-stack-cancel listeners to tell, so it does nothing.
 */
public final class BackStackCancelledNotifier implements Runnable {
    public final int kind;
    public final Object target;

    public BackStackCancelledNotifier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
