/*
 * Value pair of the current and next EPG entries, either of which may be null. equals, hashCode
 * and toString all take both entries into account, so two windows with equal entries compare
 * equal.
 */
package app.livetv;

import com.selvabex.saas.data.api.model.XtreamEpgEntryDto;
import kotlin.jvm.internal.Intrinsics;

public final class EpgWindow {

    public final XtreamEpgEntryDto now;
    public final XtreamEpgEntryDto next;

    public EpgWindow(XtreamEpgEntryDto now, XtreamEpgEntryDto next) {
        this.now = now;
        this.next = next;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EpgWindow)) {
            return false;
        }
        EpgWindow window = (EpgWindow) other;
        if (!Intrinsics.areEqual(now, window.now)) {
            return false;
        }
        return Intrinsics.areEqual(next, window.next);
    }

    @Override
    public final int hashCode() {
        // A null entry hashes as 0. Example: when both are null the hash is 0; when only next is
        // null it is now.hashCode() * 31.
        int result = (now == null ? 0 : now.hashCode()) * 31;
        return result + (next != null ? next.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "EpgWindow(now=" + now + ", next=" + next + ")";
    }
}
