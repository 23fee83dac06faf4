/*
 * Media item that also carries a name, an integer value, and string key-value pairs, read with a
 * fallback default.
 */
package media.player.model.api;

import java.util.Map;

public interface PropertyStore extends MediaItem {
    String getName();
    int getIntValue();
    Map<String, String> getAll();
    String getString(String key, String defValue);
    void putString(String key, String value);
}
