package Y1;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for play-services-base's ApiException (not on the build's class path) under the name the
 * code uses: an exception carrying a Status, with the same message ("code: message").
 */
public class m_2 extends Exception {
    public final Status status;

    public m_2(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.status = status;
    }
}
