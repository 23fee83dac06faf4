/*
 * Checks that getKind gives KIND_AUDIO for AudioTrack and KIND_VIDEO for VideoTrack, while a plain
 * TrackBase throws NullPointerException.
 */
package media.player.model.track;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class TrackBaseTest {
    @Test
    public void kindComesFromTheSubclass() {
        assertEquals(TrackBase.KIND_AUDIO, new AudioTrack().getKind());
        assertEquals(TrackBase.KIND_VIDEO, new VideoTrack().getKind());
        assertThrows(NullPointerException.class, () -> new TrackBase().getKind());
    }
}
