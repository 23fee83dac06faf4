/*
 * Audio track format adding channel, sample and bitrate fields; getKind reports KIND_AUDIO, which
 * is 0.
 */
package media.player.model.track;

public class AudioTrack extends TrackBase {
    public int channelCount;
    public int sampleRate;
    public int bitsPerSample;
    public int bitrate;
    public int profile;
    public boolean lossless;

    @Override public int getKind() { return KIND_AUDIO; }
}
