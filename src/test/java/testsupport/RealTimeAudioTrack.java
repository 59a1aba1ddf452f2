package testsupport;

import android.media.AudioTrack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;

/**
 * The host's audio output, played in time: Robolectric's AudioTrack takes any amount written at once and counts it
 * as played, so a player's position ran as fast as its media loaded. Here the track holds what its buffer holds, and
 * its playback head moves at its sample rate from play() on, except while paused, up to the frames written; a flush
 * starts it again. It follows System.nanoTime(), the clock the player measures its audio position against.
 * Registered for the tests and the start command in robolectric.properties.
 */
@Implements(AudioTrack.class)
public class RealTimeAudioTrack extends ShadowAudioTrack {
    @RealObject
    private AudioTrack track;
    private boolean started;
    private long playedNs;
    private long last;

    @Implementation
    @Override
    protected void play() {
        super.play();
        started = true;
        last = System.nanoTime();
    }

    @Implementation
    @Override
    protected void flush() {
        super.flush();
        playedNs = 0;
    }

    @Implementation
    @Override
    protected int getPlaybackHeadPosition() {
        long now = System.nanoTime();
        if (started && track.getPlayState() != AudioTrack.PLAYSTATE_PAUSED) {
            playedNs += now - last;
        }
        last = now;
        long written = super.getPlaybackHeadPosition();
        long frames = playedNs * track.getSampleRate() / 1_000_000_000L;
        if (frames >= written) {
            playedNs = written * 1_000_000_000L / track.getSampleRate();
            return (int) written;
        }
        return (int) frames;
    }

    @Implementation
    @Override
    protected int native_write_byte(byte[] audioData, int offsetInBytes, int sizeInBytes, int format, boolean isBlocking) {
        return super.native_write_byte(audioData, offsetInBytes, Math.min(sizeInBytes, room()), format, isBlocking);
    }

    @Implementation
    @Override
    protected int native_write_native_bytes(ByteBuffer audioData, int positionInBytes, int sizeInBytes, int format, boolean blocking) {
        return super.native_write_native_bytes(audioData, positionInBytes, Math.min(sizeInBytes, room()), format, blocking);
    }

    /** The bytes the buffer has room for: its frames less those written and not played yet. */
    private int room() {
        int frameBytes = ReflectionHelpers.callInstanceMethod(ShadowAudioTrack.class, this, "getFrameSizeInBytes");
        long pending = super.getPlaybackHeadPosition() - getPlaybackHeadPosition();
        return (int) Math.max(0, track.getBufferSizeInFrames() - pending) * frameBytes;
    }
}
