/*
 * ApiException subclass that only forwards the given Status to its parent constructor.
 */
package app.cast.session;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class ApiErrorResult extends ApiException {
    public ApiErrorResult(Status status) {
        super(status);
    }
}
