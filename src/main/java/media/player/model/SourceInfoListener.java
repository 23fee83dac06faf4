/*
 * Callback passing a player along with an EmptyTrack instance, which holds nothing.
 */
package media.player.model;

public interface SourceInfoListener {
    void onSourceInfo(Player player, EmptyTrack info);
}
