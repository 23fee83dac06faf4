/*
 * Video track format with size, frame rate, aspect and pixel fields. getKind returns KIND_VIDEO,
 * which is 1, and its bitrate field is separate from the inherited bitRate.
 */
package media.player.model.track;

public class VideoTrack extends TrackBase {
    public int width;
    public int height;
    public int frameRate;
    public int bitrate;
    public int sarNum;
    public int sarDen;
    public String pixelFormat;
    public boolean hdr;
    public boolean interlaced;
    public int rotation;

    @Override public int getKind() { return KIND_VIDEO; }
}
