/*
 * Value object naming one track by its media3 group and index, used as a Choice's action; equality
 * and hash combine both fields.
 */
package app.player;

import androidx.media3.common.Tracks;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyTrack implements ChoiceAction {
    public final Tracks.Group group;
    public final int trackIndex;

    public ApplyTrack(Tracks.Group group, int trackIndex) {
        this.group = group;
        this.trackIndex = trackIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApplyTrack)) {
            return false;
        }
        ApplyTrack applyTrack = (ApplyTrack) obj;
        return Intrinsics.areEqual(this.group, applyTrack.group) && this.trackIndex == applyTrack.trackIndex;
    }

    @Override
    public final int hashCode() {
        // Group hash times 31 plus the index, so index 2 in a group whose hash is 5 gives 157.
        return Integer.hashCode(this.trackIndex) + (this.group.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ApplyTrack(group=" + this.group + ", trackIndex=" + this.trackIndex + ")";
    }
}
