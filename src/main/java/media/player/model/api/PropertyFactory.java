/*
 * Creates PropertyStore instances by passing the given type and name to the DefaultPropertyStore
 * constructor.
 */
package media.player.model.api;

import media.player.impl.DefaultPropertyStore;

public class PropertyFactory {
    public static PropertyStore create(int type, String name) {
        return new DefaultPropertyStore(type, name);
    }
}
