/*
 * Keeps the state of one playback session: the data source, render surface, volume, speed and
 * playing flag, an optional start and end range, and the track catalogue. Channels and track
 * groups are stored in maps keyed by their ids. Each one also appends a TrackInfoEntry to
 * trackInfoList, numbered from a shared counter. selectTrack and deselectTrack flip the selected
 * flag on catalogue entries matched by type and name, and keep a running list of TrackSelection
 * records. reset returns every field to its starting value and is the only method that empties all
 * the maps and lists.
 */
package media.player.core;

import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import media.player.core.datasource.RenderOption;
import media.player.model.PlayerConfig;
import media.player.model.TrackFormat;
import media.player.model.TrackInfoEntry;
import media.player.model.api.MediaItem;
import media.player.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PlayerSession {
    /**
     * 当前播放的Url.
     */
    private String currentUrl;
    /**
     * 设置列开始播放和结束播放的时间.
     */
    private PlaybackParams playbackParams;

    /**
     * Only setPlaying changes this; reset sets it back to false.
     */
    private boolean playing;

    /**
     * Starts at 0.0f until setSpeed runs, or until reset, which sets 1.0f.
     */
    private float speed;

    /**
     * Starts at 0.0f until setVolume runs, or until reset, which sets 1.0f.
     */
    private float volume;

    /**
     * Holds either a Surface or a SurfaceHolder, whichever setter ran last, so readers of
     * getSurfaceSource must check the runtime type.
     */
    private Object surfaceSource;

    private PlayerConfig playerConfig;
    /**
     * TP的播放数据源.
     */
    private PlayerDataSource dataSource = new PlayerDataSource();

    /**
     * 轨道信息列表.
     */
    private ArrayList<TrackInfoEntry> trackInfoList = new ArrayList<>();
    /**
     * 已选轨道.
     */
    private ArrayList<TrackSelection> selectedTracks = new ArrayList<>();


    /**
     * Keyed by channel id, so a repeated id replaces the map value while addChannel still appends
     * another catalogue entry.
     */
    private Map<String, ChannelInfo> channels = new HashMap<>(0);

    /**
     * Keyed by group id, with the same replace-on-duplicate rule as channels, while each call
     * still appends a catalogue entry.
     */
    private Map<String, TrackGroup> subtitleGroups = new HashMap<>(0);


    /**
     * Shared by channels and groups and incremented before use, so the first entry gets id 0;
     * adding a channel, then a group, then a channel yields ids 0, 1 and 2.
     */
    private int trackCounter = -1;

    /**
     * Adds an unselected track entry of type 3 to the track list.
     */
    private void addTrackInternal(String id, String source, String name) {
        trackCounter++;
        TrackInfoEntry t = new TrackInfoEntry();
        // Type 3 marks entries created from channels; addSubtitleTrack uses type 2 for groups.
        t.trackType=3;
        t.trackId = trackCounter;
        t.name = name;
        t.selected = false;
        this.trackInfoList.add(t);
    }

    /**
     * Adds an unselected track entry of type 2 to the track list.
     */
    private void addSubtitleTrack(String groupId, String label) {
        trackCounter++;
        TrackInfoEntry t = new TrackInfoEntry();
        t.trackType=2;
        t.trackId = trackCounter;
        t.name = label;
        t.selected = false;
        this.trackInfoList.add(t);
    }

    /**
     * Keyed by each format's getTrackId, so a later format with the same id replaces the earlier
     * one.
     */
    private Map<Integer, TrackFormat> trackFormats = new HashMap<>(0);

    /**
     * Filled only by selectTrack and emptied by deselectTrack and reset; getTrackInfo reads it.
     */
    private Map<Integer, TrackInfoEntry> trackInfoById = new HashMap<>(0);

    /**
     * 获得对应的轨道信息.
     *
     * @param trackId 轨道ID
     * @return 轨道信息
     */

    public TrackFormat getTrackFormat(int trackId) {
        // Returns null when no format was added for that id.
        return trackFormats.get(trackId);
    }

    /**
     * Created by each selectTrack call that passes the index check; trackInfo is the matched
     * catalogue entry, or null if none matched.
     */
    public static class TrackSelection {
        public long timeMs;
        public TrackInfoEntry trackInfo;
    }
    /**
     * 选中轨道.
     *
     * @param trackIndex 轨道在轨道信息列表中的位置
     * @param timeMs     选中时间
     * @param trackInfo  轨道基本信息
     */

    public void selectTrack(
            int trackIndex, long timeMs, TrackInfoEntry trackInfo) {
        // Recorded before the index check, so the id map is updated even when the call is then
        // rejected.
        trackInfoById.put(trackInfo.getTrackId(), trackInfo);
        // The index is only range-checked; the entry to select is found by type and name below.
        // With three entries, index 3 is rejected and logged.
        if (trackIndex < 0 || trackIndex >= this.trackInfoList.size()) {
            Logger.w("TPPlaybackParams",
                    "track Index:" + trackIndex + " is invalid, trackInfoList size:"
                            + this.trackInfoList.size());
            return;
        }
        TrackSelection selectedTrack = new TrackSelection();
        selectedTrack.timeMs = timeMs;
        // Every entry of the same type is updated: matching names become selected and the rest are
        // cleared. Names match when both are empty or equal. If several match, trackInfo ends up
        // pointing at the last one.
        for (TrackInfoEntry t : this.trackInfoList) {
            if (t.trackType == trackInfo.trackType) {
                if ((TextUtils.isEmpty(t.name)
                        && TextUtils.isEmpty(trackInfo.name))
                        || t.name.equals(trackInfo.name)) {
                    t.selected = true;
                    selectedTrack.trackInfo = t;
                } else {
                    t.selected = false;
                }
            }
        }
        // Appended even when no name matched, which leaves trackInfo null; repeated selections
        // accumulate.
        selectedTracks.add(selectedTrack);
    }

    /**
     * Reports whether the data source is present and valid; it does not consult the catalogue or
     * selectedTracks.
     */
    public boolean hasSelectedTrack() {
        return this.dataSource != null && this.dataSource.isValid();
    }
    /**
     * 返回播放数据源.
     *
     * @return 播放数据源
     */

    public PlayerDataSource getState() {
        // Returns the live object. reset swaps in a new one, so references kept from before a
        // reset no longer reflect the session.
        return this.dataSource;
    }
    /**
     * 获取当前音量设置.
     *
     * @return 音量
     */

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }
    /**
     * 指定数据源URL.
     *
     * @param url URL地址
     */

    public void setSourceUrl(String url) {
        this.dataSource.setUrl(url);
    }

    public List<TrackGroup> getAllTracks() {
        // Builds a new list on each call, in HashMap iteration order, which is not the order in
        // which groups were added.
        List<TrackGroup> result = new ArrayList<>(this.subtitleGroups.size());
        for (Map.Entry<String, TrackGroup> entry : subtitleGroups.entrySet()) {
            result.add(entry.getValue());
        }
        return result;
    }

    public List<ChannelInfo> getChannels() {
        List<ChannelInfo> result = new ArrayList<>(this.channels.size());
        for (Map.Entry<String, ChannelInfo> entry : channels.entrySet()) {
            result.add(entry.getValue());
        }
        return result;
    }

    /**
     * 添加轨道组, groupId或label为空时忽略.
     */
    public void addTrackGroup(String groupId, String label, List<TrackFormat> tracks) {
        // TextUtils.isEmpty also covers null. An empty id or label leaves both the map and the
        // catalogue unchanged, so the counter does not advance.
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        if (TextUtils.isEmpty(label)) {
            return;
        }
        TrackGroup group = new TrackGroup();
        group.groupId = groupId;
        group.label = label;
        // The caller's list is stored as given.
        group.tracks = tracks;
        this.subtitleGroups.put(groupId, group);
        addSubtitleTrack(groupId, label);
    }

    /**
     * 添加轨道, id或name为空时忽略.
     */
    public void addChannel(String id, String source, String name) {
        // As with groups, an empty or null id or name adds nothing and leaves the counter
        // unchanged.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (TextUtils.isEmpty(name)) {
            return;
        }
        ChannelInfo channel = new ChannelInfo();
        channel.id = id;
        channel.source = source;
        channel.name = name;
        this.channels.put(id, channel);
        addTrackInternal(id, source, name);
    }

    /**
     * 指定当前URL.
     *
     * @param currentUrl URL地址
     */

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public String getCurrentUrl() {
        return this.currentUrl;
    }

    public void addTrackFormat(TrackFormat format) {
        if (format != null) {
            // Null formats are ignored.
            this.trackFormats.put(format.getTrackId(), format);
        }
    }
    /**
     * 循环播放参数.
     *
     * @param looping 是否循环播放
     */

    public void setLooping(boolean looping) {
        // Created lazily, so getPlaybackParams returns null until this method or setProgressRange
        // runs.
        if (playbackParams == null) {
            playbackParams = new PlaybackParams();
        }
        this.playbackParams.enabled = looping;
        // Looping covers the whole item with start 0 and end -1, replacing any range set by
        // setProgressRange.
        this.playbackParams.start = 0;
        this.playbackParams.end = -1;
    }
    /**
     * 重置播放状态.
     */

    public void reset() {
        this.channels.clear();
        this.subtitleGroups.clear();
        this.playing = false;
        this.volume = 1.0f;
        // Resets to an empty string, not null.
        this.currentUrl = "";
        this.speed = 1.0f;
        this.trackInfoById.clear();
        this.surfaceSource = null;
        this.trackFormats.clear();
        // A fresh data source is created rather than the old one being cleared.
        this.dataSource = new PlayerDataSource();
        this.playbackParams = null;
        this.playerConfig = null;
        // Set back to -1 so the next added entry again gets id 0.
        this.trackCounter = -1;
        this.trackInfoList.clear();
        this.selectedTracks.clear();
    }
    /**
     * 同时指定URL和请求头.
     *
     * @param url     URL地址
     * @param headers 请求头信息
     */

    public void setSourceWithHeaders(String url, Map<String, String> headers) {
        this.dataSource.setUrl(url);
        this.dataSource.setHttpHeaders(headers);
    }

    /**
     * Like setSourceWithHeaders, this also replaces the data source's headers.
     */
    public void setRenderOption(RenderOption option, Map<String, String> headers) {
        this.dataSource.setRenderOption(option);
        this.dataSource.setHttpHeaders(headers);
    }

    public void setFileDescriptor(ParcelFileDescriptor descriptor) {
        this.dataSource.setFileDescriptor(descriptor);
    }

    public void setMediaItem(MediaItem item) {
        this.dataSource.setMediaItem(item);
    }
    /**
     * 设置渲染Surface.
     *
     * @param surface 渲染Surface
     */

    public void setSurface(Surface surface) {
        this.surfaceSource = surface;
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
        this.surfaceSource = holder;
    }

    public Object getSurfaceSource() {
        return this.surfaceSource;
    }
    /**
     * 设置播放的起始时间和结束时间.
     *
     * @param cycle     是否循环播放该区间
     * @param startTime 起始时间 ms
     * @param endTime   结束时间 ms
     */

    public void setProgressRange(boolean cycle, long startTime, long endTime) {
        if (playbackParams == null) {
            playbackParams = new PlaybackParams();
        }
        // Overwrites any values set by setLooping; start and end are stored without checking their
        // order.
        this.playbackParams.enabled = cycle;
        this.playbackParams.start = startTime;
        this.playbackParams.end = endTime;
    }
    /**
     * 获取所有轨道格式信息.
     *
     * @return 轨道格式列表
     */

    public List<TrackFormat> getTrackFormats() {
        List<TrackFormat> trackFormatList = new ArrayList<>(this.trackFormats.size());
        for (Map.Entry<Integer, TrackFormat> entry : this.trackFormats.entrySet()) {
            trackFormatList.add(entry.getValue());
        }
        return trackFormatList;
    }

    public TrackInfoEntry getTrackInfo(int trackId) {
        return this.trackInfoById.get(trackId);
    }

    public float getSpeed() {
        return this.speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }


    public boolean isSubtitleSelected() {
        // True only when the data source's type is TYPE_FILE_DESCRIPTOR; the track catalogue is
        // not consulted.
        return getState() != null && getState().getType() == PlayerDataSource.TYPE_FILE_DESCRIPTOR;
    }


    public boolean isPlaying() {
        return this.playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public PlayerConfig getPlayerConfig() {
        return this.playerConfig;
    }

    public void setPlayerConfig(PlayerConfig playerConfig) {
        this.playerConfig = playerConfig;
    }

    public PlaybackParams getPlaybackParams() {
        return playbackParams;
    }

    /**
     * Returns the live list, so changes made by the caller alter the catalogue.
     */
    public ArrayList<TrackInfoEntry> getTrackInfoList() {
        return trackInfoList;
    }

    public ArrayList<TrackSelection> getSelectedTracks() {
        return selectedTracks;
    }

    /**
     * 取消选择轨道.
     *
     * @param trackIndex 轨道在轨道信息列表中的位置
     * @param timeMs     取消时间
     * @param trackInfo  轨道基本信息
     */

    public void deselectTrack(
            int trackIndex, long timeMs, TrackInfoEntry trackInfo) {
        // Removed before the index check, so this happens even when the call is then rejected.
        this.trackInfoById.remove(trackInfo.getTrackId());
        if (trackIndex < 0 || trackIndex >= this.trackInfoList.size()) {
            Logger.w("TPPlaybackParams",
                    "track Index:" + trackIndex + " is invalid, trackInfoList size:"
                            + this.trackInfoList.size());
            return;
        }
        // Only the first entry matching type and name is cleared, unlike selectTrack, which
        // updates every entry of that type.
        for (TrackInfoEntry t : this.trackInfoList) {
            if (t.trackType == trackInfo.trackType) {
                if ((TextUtils.isEmpty(t.name)
                        && TextUtils.isEmpty(trackInfo.name))
                        || t.name.equals(trackInfo.name)) {
                    t.selected = false;
                    break;
                }
            }
        }
        // Removes the first record whose trackInfo equals the argument by TrackInfoEntry.equals;
        // note that selectTrack stores the catalogue entry, not its own argument. The break right
        // after the list's own remove keeps the iterator from advancing again, which would throw
        // ConcurrentModificationException.
        Iterator<TrackSelection> it = selectedTracks.iterator();
        while (it.hasNext()) {
            TrackSelection t = it.next();
            if (t.trackInfo != null && t.trackInfo.equals(trackInfo)) {
                selectedTracks.remove(t);
                break;
            }
        }
    }

    public static class ChannelInfo {
        public String id;
        public String name;
        public String source;
    }

    public static class TrackGroup {
        public List<TrackFormat> tracks;
        public String groupId;
        public String label;
    }

    /**
     * An end of -1 is what setLooping stores to cover the whole item.
     */
    public static class PlaybackParams {
        public long start;
        public long end;
        public boolean enabled;
    }
}
