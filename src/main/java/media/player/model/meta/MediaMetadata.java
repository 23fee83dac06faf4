/*
 * Holds descriptive metadata for one media item or stream: identity, timing, size, codec, audio,
 * video and flag values, plus header, track and tag collections. Construction sets only the id and
 * type. displayName, author and sourceUrl are public fields, and trackList has the only setter.
 * Every other field is exposed only through its getter, so within this class those getters return
 * the Java defaults or the initial values given in the declarations.
 */
package media.player.model.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MediaMetadata {
    private String id;
    public String displayName;
    private String title;
    public String author;
    public String sourceUrl;
    private String filePath;
    private String mimeType;
    private long durationMs;
    private long fileSize;
    private long startTime;
    private long endTime;
    private int width;
    private int rotation;
    private int bitrate;
    private int sampleRate;
    private int channelCount;
    private int priority;
    private int type;
    /**
     * Starts at 1 rather than 0, so a fresh instance reports stream index 1.
     */
    private int streamIndex = 1;
    private int colorSpace;
    /**
     * Starts at 1 rather than 0, so a fresh instance reports 1 here.
     */
    private int frameRateNum = 1;
    private long sampleCount;
    /**
     * This and the collection fields below start as null; their getters return the field objects
     * themselves, not copies.
     */
    private Map<String,Integer> extraInts;
    private Map<String,String> headers;
    private List<Map<String,String>> tracks;
    private List<Map<String,String>> trackList;
    private ArrayList<String> tags;
    private ArrayList<String> aliases;
    private ArrayList<String> extras;
    private ArrayList<Integer> chapterIds;
    private String[] streams;
    private ArrayList<String> streamNames;
    private String codecName;
    private String codecProfile;
    private String rawFormat;
    private String language;
    /**
     * Explicitly false, which matches the Java default; forced and muted below follow the same
     * rule.
     */
    private boolean seekable = false;
    private boolean hdr;
    private boolean live;
    private boolean defaultFlag;
    private boolean forced = false;
    private boolean muted = false;

    /**
     * Leaves id null and type 0.
     */
    public MediaMetadata(){

    }

    /**
     * Delegates with a null id, so only the type is set.
     */
    public MediaMetadata(int type){
        this(null, type);

    }

    public MediaMetadata(String id, int type){
        this.id = id;
        this.type = type;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stores the caller's list itself, so later changes to it show through both getTrackList and
     * getAudioChannels.
     */
    public void setTrackList(List<Map<String, String>> trackList) {
        this.trackList = trackList;
    }

    public boolean isDefault() {
        return defaultFlag;
    }

    public boolean isForced() {
        return forced;
    }

    public int getType() {
        return type;
    }

    public int getFrameRateNum() {
        return frameRateNum;
    }

    public long getSampleCount() {
        return sampleCount;
    }

    public List<Map<String, String>> getTrackList() {
        return trackList;
    }

    public boolean isHdr() {
        return hdr;
    }

    public String getFilePath() {
        return filePath;
    }

    public String[] getStreams() {
        return streams;
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * Returns the same trackList as getTrackList; there is no separate audio channel field.
     */
    public List<Map<String, String>> getAudioChannels() {
        return trackList;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public ArrayList<String> getStreamNames() {
        return streamNames;
    }

    public int getWidth() {
        return width;
    }

    public Map<String, Integer> getExtraInts() {
        return extraInts;
    }

    public String getCodecName() {
        return codecName;
    }

    public int getColorSpace() {
        return colorSpace;
    }

    public String getCodecProfile() {
        return codecProfile;
    }

    public int getPriority() {
        return priority;
    }

    public String getAuthor() {
        return author;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public String getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public String getMimeType() {
        return mimeType;
    }

    public ArrayList<String> getExtras() {
        return extras;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isLive() {
        return live;
    }

    public ArrayList<Integer> getChapterIds() {
        return chapterIds;
    }

    public int getStreamIndex() {
        return streamIndex;
    }

    public int getBitrate() {
        return bitrate;
    }

    public boolean isSeekable() {
        return seekable;
    }

    public ArrayList<String> getAliases() {
        return aliases;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getRawFormat() {
        return rawFormat;
    }

    public int getRotation() {
        return rotation;
    }

    public String getDisplayName() {
        return displayName;
    }
}
