/*
 * Callback pair for progress reported as an int and a final completion signal.
 */
package app.cast.session;

public interface ProgressListener {
    void onComplete();

    void onProgress(int i);
}
