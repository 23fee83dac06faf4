package media.player.model;

/**
 * A track's format, keyed by its track id.
 */
public interface TrackFormat {
    int getTrackId();
}
