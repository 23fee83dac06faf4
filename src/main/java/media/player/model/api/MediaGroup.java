/*
 * Media item exposing three chapter lists: chapters, tracks and children.
 */
package media.player.model.api;

import java.util.List;

public interface MediaGroup extends MediaItem {
    List<MediaChapter> getChapters();
    List<MediaChapter> getTracks();
    List<MediaChapter> getChildren();
}
