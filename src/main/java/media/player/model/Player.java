package media.player.model;

/**
 * The player the listeners report on; the caller's player implements it.
 */
public interface Player {
}
