/*
 * Media item that adds an index, a start time and a list of stream sources.
 */
package media.player.model.api;

import java.util.List;

public interface MediaChapter extends MediaItem {
    int getIndex();
    long getStartTime();
    List<StreamSource> getSegments();
}
