package app.gms;

import Y1.m_2;

import com.google.android.gms.common.api.Status;

/**
 * Wraps a Status so a failure can be passed along as a result object.
 */
public final class ApiErrorResult extends m_2 {
    public ApiErrorResult(Status status) {
        super(status);
    }
}
