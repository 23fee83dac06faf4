/*
 * Base track format holding public descriptive fields shared by audio and video tracks.
 * TrackFormat.getTrackId is answered from the id field, not from index, trackIndex or position.
 */
package media.player.model.track;

import media.player.model.TrackFormat;

import java.util.Properties;

public class TrackBase implements TrackFormat {
    /**
     * Kind codes returned by the subclass getKind overrides: video is 1 and audio is 0.
     */
    public static final int KIND_VIDEO = 1;
    public static final int KIND_AUDIO = 0;

    public int index;
    public int id;
    public int groupId;
    public int trackIndex;
    public int order;
    public int position;
    public String mimeType;
    public String codecName;
    public String language;
    public String title;
    public String description;
    public String handlerName;
    public String extras;
    public int codecId;
    public int subIndex;
    public int priority;
    public long durationMs;
    public int bitRate;
    public int trackOffset;
    public String encoding;
    public float volume;
    public boolean enabled;
    public boolean selected;
    public String uri;
    public String path;
    public Properties properties;
    public int flags;

    /**
     * Subclasses override this. The base body runs throw null, which raises a
     * NullPointerException, so a plain TrackBase yields no kind.
     */
    public int getKind(){
        throw null;
    }

    @Override
    public int getTrackId() {
        return id;
    }
}
