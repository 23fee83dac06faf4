/*
 * Callback invoked with a player and a TrackLabel carrying its text.
 */
package media.player.model;

public interface TrackSelectListener {
    void onTrackSelected(Player player, TrackLabel label);
}
