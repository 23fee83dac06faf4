/*
 * Declares an empty class with no fields or methods to hold data.
 */
package media.player.model;

public class EmptyCallback {
}
