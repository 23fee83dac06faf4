package media.player.core.datasource;

/**
 * Has no members; PlayerSession hands it on to the data source.
 */
public class RenderOption {
}
