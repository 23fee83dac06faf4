package media.player.core;

import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import media.player.core.datasource.RenderOption;
import media.player.model.api.MediaItem;

import java.util.Map;

/**
 * The player's source: a URL, a file descriptor or a media item, with HTTP headers and a render
 * option. getType tells which source was set last, 0 before any.
 */
public class PlayerDataSource {
    public static final int TYPE_URL = 1;
    public static final int TYPE_FILE_DESCRIPTOR = 2;
    public static final int TYPE_MEDIA_ITEM = 3;

    private int type;
    private String url;
    private Map<String, String> httpHeaders;
    private RenderOption renderOption;
    private ParcelFileDescriptor fileDescriptor;
    private MediaItem mediaItem;

    public int getType() {
        return type;
    }

    /**
     * True when the current source is present: a non-empty URL, a descriptor or a media item.
     */
    public boolean isValid() {
        switch (type) {
            case TYPE_URL:
                return !TextUtils.isEmpty(url);
            case TYPE_FILE_DESCRIPTOR:
                return fileDescriptor != null;
            case TYPE_MEDIA_ITEM:
                return mediaItem != null;
            default:
                return false;
        }
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        this.type = TYPE_URL;
    }

    public Map<String, String> getHttpHeaders() {
        return httpHeaders;
    }

    public void setHttpHeaders(Map<String, String> httpHeaders) {
        this.httpHeaders = httpHeaders;
    }

    public RenderOption getRenderOption() {
        return renderOption;
    }

    public void setRenderOption(RenderOption renderOption) {
        this.renderOption = renderOption;
    }

    public ParcelFileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    public void setFileDescriptor(ParcelFileDescriptor fileDescriptor) {
        this.fileDescriptor = fileDescriptor;
        this.type = TYPE_FILE_DESCRIPTOR;
    }

    public MediaItem getMediaItem() {
        return mediaItem;
    }

    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
        this.type = TYPE_MEDIA_ITEM;
    }
}
