package media.player.model;

/**
 * An entry of the session's track list: type, name, selection flag and id.
 */
public class TrackInfoEntry {
    public int trackType;
    public String name;
    public boolean selected;
    public int trackId;

    public int getTrackId() {
        return trackId;
    }
}
