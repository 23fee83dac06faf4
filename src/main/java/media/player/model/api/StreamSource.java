/*
 * Media item describing a file segment: its path, start and end offsets, size, index and a
 * settable duration.
 */
package media.player.model.api;

public interface StreamSource extends MediaItem {
    String getFilePath();
    long getStartOffset();
    long getEndOffset();
    void setDuration(long durationMs);
    int getIndex();
    long getSizeBytes();
    long getOffset();
}
