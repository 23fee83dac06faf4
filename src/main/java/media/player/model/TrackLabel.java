/*
 * Holds a single public text string, passed to track-selection callbacks.
 */
package media.player.model;

public class TrackLabel {
    public String text;
}
