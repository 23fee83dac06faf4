package media.player.model;

/**
 * Has no members; PlayerSession only stores and returns it.
 */
public class PlayerConfig {
}
