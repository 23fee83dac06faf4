/*
 * Drives PlayerSession through its public methods and checks the results through getState, the
 * track list, the selection records, the formats and the playback params. The source type follows
 * the last source setter called. Channels and track groups share one track list whose ids count up
 * in the order they are added. Bad indexes only log warnings, and reset restores the defaults and
 * restarts the id count.
 */
package media.player.core;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import media.player.core.datasource.RenderOption;
import media.player.model.TrackFormat;
import media.player.model.TrackInfoEntry;
import media.player.model.api.MediaItem;
import media.player.model.api.PropertyFactory;
import media.player.model.track.AudioTrack;
import media.player.model.track.VideoTrack;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Robolectric supplies the Android classes used here (ParcelFileDescriptor, TextUtils and Log),
 * and ShadowLog captures the warnings checked below.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerSessionTest {
    /**
     * Gives a real file to open as a descriptor and deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit builds a new test instance for each method, so every test starts from a fresh session.
     */
    private final PlayerSession session = new PlayerSession();

    @Test
    public void urlSourceWithHeadersAndRenderOptionIsReadBackThroughState() {
        Map<String, String> headers = Collections.singletonMap("Cookie", "a=1");
        RenderOption option = new RenderOption();
        // The same header map goes to both setters, and the state keeps that very instance rather
        // than a copy.
        session.setSourceWithHeaders("http://host/a.mp4", headers);
        session.setRenderOption(option, headers);

        PlayerDataSource state = session.getState();
        assertEquals("http://host/a.mp4", state.getUrl());
        assertSame(headers, state.getHttpHeaders());
        assertSame(option, state.getRenderOption());
        assertEquals(PlayerDataSource.TYPE_URL, state.getType());
        // A non-empty URL counts as a selected track, and subtitle selection is expected to be
        // false for a URL source.
        assertTrue(session.hasSelectedTrack());
        assertFalse(session.isSubtitleSelected());
    }

    @Test
    public void fileDescriptorAndMediaItemSourcesSetTheType() throws Exception {
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(
                folder.newFile("a.mp4"), ParcelFileDescriptor.MODE_READ_ONLY)) {
            session.setFileDescriptor(descriptor);
            // Headers and the render option leave the source type as it is.
            session.setRenderOption(new RenderOption(), null);
            assertSame(descriptor, session.getState().getFileDescriptor());
            assertTrue(session.hasSelectedTrack());
            // Only the descriptor source is expected to report a subtitle as selected; the URL and
            // media item sources report false.
            assertTrue(session.isSubtitleSelected());
        }

        // The store returned by PropertyFactory.create is used as the media item.
        MediaItem item = PropertyFactory.create(1, "item");
        session.setMediaItem(item);
        assertSame(item, session.getState().getMediaItem());
        // The later setter wins, so the type moves from descriptor to media item.
        assertEquals(PlayerDataSource.TYPE_MEDIA_ITEM, session.getState().getType());
        assertTrue(session.hasSelectedTrack());
        assertFalse(session.isSubtitleSelected());
    }

    @Test
    public void noSourceOrAnEmptyUrlIsNotValid() {
        // Before any source is set, no track counts as selected, and an empty URL is rejected the
        // same way.
        assertFalse(session.hasSelectedTrack());
        session.setSourceUrl("");
        assertFalse(session.hasSelectedTrack());
    }

    @Test
    public void channelsAndTrackGroupsFillTheTrackList() {
        List<TrackFormat> tracks = Collections.singletonList(new AudioTrack());
        session.addChannel("c1", "http://host/c1", "News");
        session.addTrackGroup("g1", "English", tracks);

        PlayerSession.ChannelInfo channel = session.getChannels().get(0);
        assertEquals("c1", channel.id);
        assertEquals("http://host/c1", channel.source);
        assertEquals("News", channel.name);
        PlayerSession.TrackGroup group = session.getAllTracks().get(0);
        assertEquals("g1", group.groupId);
        assertEquals("English", group.label);
        assertSame(tracks, group.tracks);

        List<TrackInfoEntry> entries = session.getTrackInfoList();
        // Channels get type 3 and groups get type 2, and ids run across both kinds in the order
        // they are added: the channel gets 0 and the group gets 1.
        assertEquals(2, entries.size());
        assertEntry(entries.get(0), 3, "News", 0);
        assertEntry(entries.get(1), 2, "English", 1);
    }

    @Test
    public void emptyIdsNamesAndLabelsAddNothing() {
        // An empty or null id, name or label rejects the whole add, leaving the channels, the
        // groups and the track list empty.
        session.addChannel("", "http://host/c1", "News");
        session.addChannel("c1", "http://host/c1", null);
        session.addTrackGroup(null, "English", null);
        session.addTrackGroup("g1", "", null);

        assertTrue(session.getChannels().isEmpty());
        assertTrue(session.getAllTracks().isEmpty());
        assertTrue(session.getTrackInfoList().isEmpty());
    }

    @Test
    public void selectAndDeselectTrack() {
        session.addChannel("c1", "http://host/c1", "News");
        session.addChannel("c2", "http://host/c2", "Sport");
        TrackInfoEntry news = session.getTrackInfoList().get(0);
        TrackInfoEntry sport = session.getTrackInfoList().get(1);

        // Selecting index 1 clears the flag on the entry chosen before, but both selections stay
        // recorded with their times.
        session.selectTrack(0, 100, news);
        session.selectTrack(1, 200, sport);
        assertFalse(news.selected);
        assertTrue(sport.selected);
        assertEquals(2, session.getSelectedTracks().size());
        assertSame(sport, session.getSelectedTracks().get(1).trackInfo);
        assertEquals(200, session.getSelectedTracks().get(1).timeMs);
        assertSame(sport, session.getTrackInfo(1));

        // Deselecting drops the index mapping and that selection record, and leaves the earlier
        // record in place.
        session.deselectTrack(1, 300, sport);
        assertFalse(sport.selected);
        assertNull(session.getTrackInfo(1));
        assertEquals(1, session.getSelectedTracks().size());
        assertSame(news, session.getSelectedTracks().get(0).trackInfo);
    }

    @Test
    public void anIndexOutOfRangeLogsAWarningAndChangesNoFlag() {
        session.addChannel("c1", "http://host/c1", "News");
        TrackInfoEntry news = session.getTrackInfoList().get(0);

        // With one entry, index 1 is out of range, so a warning is logged and no flag or record
        // changes.
        session.selectTrack(1, 0, news);
        assertFalse(news.selected);
        assertTrue(session.getSelectedTracks().isEmpty());

        session.selectTrack(0, 0, news);
        // A negative index on deselect also only warns, so the flag set just before survives.
        session.deselectTrack(-1, 0, news);
        assertTrue(news.selected);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TPPlaybackParams");
        // One warning is logged per bad index; the valid select at index 0 logs nothing under this
        // tag.
        assertEquals(2, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
    }

    @Test
    public void trackFormatsAreKeyedByTrackId() {
        AudioTrack audio = new AudioTrack();
        audio.id = 1;
        VideoTrack video = new VideoTrack();
        video.id = 2;
        session.addTrackFormat(audio);
        session.addTrackFormat(video);
        // A null format is skipped rather than stored.
        session.addTrackFormat(null);

        assertSame(audio, session.getTrackFormat(1));
        assertSame(video, session.getTrackFormat(2));
        assertEquals(2, session.getTrackFormats().size());

        VideoTrack replacement = new VideoTrack();
        replacement.id = 1;
        // Formats are keyed by track id alone, so a video track with id 1 replaces the audio one
        // and the count stays at 2.
        session.addTrackFormat(replacement);
        assertSame(replacement, session.getTrackFormat(1));
        assertEquals(2, session.getTrackFormats().size());
    }

    @Test
    public void loopingAndProgressRangeOverwriteEachOther() {
        // No params exist until looping or a progress range is set.
        assertNull(session.getPlaybackParams());

        session.setProgressRange(true, 1000, 4000);
        assertParams(true, 1000, 4000);
        // Both calls write one shared params object: turning looping off resets the range to 0 and
        // -1, and a later range turns it back on.
        session.setLooping(false);
        assertParams(false, 0, -1);
        session.setProgressRange(true, 2000, 3000);
        assertParams(true, 2000, 3000);
    }

    @Test
    public void resetClearsTheSession() {
        session.setSourceUrl("http://host/a.mp4");
        session.addChannel("c1", "http://host/c1", "News");
        session.addTrackGroup("g1", "English", null);
        TrackInfoEntry news = session.getTrackInfoList().get(0);
        session.selectTrack(0, 0, news);
        session.addTrackFormat(new AudioTrack());
        session.setLooping(true);

        // Reset is expected to clear every list, the source URL and the params, and to bring
        // volume and speed back to 1.0.
        session.reset();

        assertTrue(session.getChannels().isEmpty());
        assertTrue(session.getAllTracks().isEmpty());
        assertTrue(session.getTrackInfoList().isEmpty());
        assertTrue(session.getSelectedTracks().isEmpty());
        assertTrue(session.getTrackFormats().isEmpty());
        assertNull(session.getTrackInfo(0));
        assertNull(session.getState().getUrl());
        assertFalse(session.hasSelectedTrack());
        assertNull(session.getPlaybackParams());
        assertEquals(1.0f, session.getVolume(), 0f);
        assertEquals(1.0f, session.getSpeed(), 0f);
        assertEquals("", session.getCurrentUrl());

        session.addChannel("c2", "http://host/c2", "Sport");
        // The id count restarts too, so the first entry added after reset gets id 0.
        assertEquals(0, session.getTrackInfoList().get(0).getTrackId());
    }

    private static void assertEntry(TrackInfoEntry entry, int type, String name, int id) {
        assertEquals(type, entry.trackType);
        assertEquals(name, entry.name);
        assertEquals(id, entry.getTrackId());
        assertFalse(entry.selected);
    }

    private void assertParams(boolean enabled, long start, long end) {
        // Each check fetches the params again; they must already be set, or the field access
        // throws NullPointerException.
        assertEquals(enabled, session.getPlaybackParams().enabled);
        assertEquals(start, session.getPlaybackParams().start);
        assertEquals(end, session.getPlaybackParams().end);
    }
}
