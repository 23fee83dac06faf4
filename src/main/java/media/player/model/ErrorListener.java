/*
 * Callback receiving a player, two integer error codes, and position and duration.
 */
package media.player.model;

public interface ErrorListener {
    void onError(Player player, int what, int extra, long positionMs, long durationMs);
}
