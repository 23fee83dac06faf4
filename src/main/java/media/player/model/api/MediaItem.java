/*
 * Base interface for media items: each one reports an integer type and a URL.
 */
package media.player.model.api;

public interface MediaItem {
    int getType();
    String getUrl();
}
