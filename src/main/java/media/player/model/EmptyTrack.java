/*
 * Declares an empty class that carries no data; listeners pass it along.
 */
package media.player.model;

public class EmptyTrack {
}
