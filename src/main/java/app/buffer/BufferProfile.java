/*
 * Fixed sets of player buffer settings, each turned into a DefaultLoadControl by buildLoadControl;
 * durations are in milliseconds and the size target is in bytes.
 */
package app.buffer;

import androidx.media3.exoplayer.DefaultLoadControl;

import kotlin.jvm.internal.Intrinsics;

public enum BufferProfile {
    FAST(24000, 24000, 3000, 1000, 4000, 50331648),
    MEDIUM(34000, 34000, 3000, 2000, 4000, 67108864),
    TV_STABLE(42000, 42000, 4000, 3000, 4000, 67108864),
    SLOW(54000, 54000, 4000, 4000, 4000, 100663296),
    VOD(90000, 90000, 3000, 3000, 8000, 134217728);

    public final int backBufferMs;
    public final int maxBufferMs;
    public final int minBufferMs;
    public final int playbackBufferMs;
    public final int rebufferBufferMs;
    public final int targetBufferBytes;

    /**
     * Parameter order matches the constant lists, so FAST reads min 24000, max 24000, playback
     * 3000, rebuffer 1000, back buffer 4000.
     */
    BufferProfile(int minBufferMs, int maxBufferMs, int playbackBufferMs, int rebufferBufferMs, int backBufferMs, int targetBufferBytes) {
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.playbackBufferMs = playbackBufferMs;
        this.rebufferBufferMs = rebufferBufferMs;
        this.backBufferMs = backBufferMs;
        this.targetBufferBytes = targetBufferBytes;
    }

    public final DefaultLoadControl buildLoadControl() {
        // Durations go to setBufferDurationsMs in the order min, max, playback start, restart
        // after rebuffer. The back buffer is kept without retaining from a keyframe, and time
        // thresholds take priority over the byte target.
        DefaultLoadControl build = new DefaultLoadControl.Builder().setBufferDurationsMs(this.minBufferMs, this.maxBufferMs, this.playbackBufferMs, this.rebufferBufferMs).setBackBuffer(this.backBufferMs, false).setTargetBufferBytes(this.targetBufferBytes).setPrioritizeTimeOverSizeThresholds(true).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }
}
