/*
 * Callback reporting a player's current position and duration as long values.
 */
package media.player.model;

public interface ProgressListener {
    void onProgress(Player player, long positionMs, long durationMs);
}
