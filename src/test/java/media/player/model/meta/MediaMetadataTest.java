/*
 * Checks that MediaMetadata returns the very list passed to setTrackList from both getTrackList
 * and getAudioChannels; assertSame needs the same instance, so a copy in either getter would fail.
 */
package media.player.model.meta;

import org.junit.Test;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertSame;

public class MediaMetadataTest {
    @Test
    public void trackListComesBackFromBothGetters() {
        MediaMetadata metadata = new MediaMetadata("m1", 2);
        List<Map<String, String>> tracks =
                Collections.singletonList(Collections.singletonMap("lang", "en"));
        metadata.setTrackList(tracks);

        assertSame(tracks, metadata.getTrackList());
        assertSame(tracks, metadata.getAudioChannels());
    }
}
