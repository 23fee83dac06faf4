/*
 * Keeps the type and name given at construction, plus a mutable HashMap of string properties.
 * getUrl and getString both read that map, so putString("url", ...) changes what getUrl returns.
 */
package media.player.impl;

import media.player.model.api.PropertyStore;

import java.util.HashMap;
import java.util.Map;

/**
 * A PropertyStore of string properties, built by PropertyFactory.
 */
public class DefaultPropertyStore implements PropertyStore {
    private final int type;
    private final String name;
    private final Map<String, String> properties = new HashMap<>();

    public DefaultPropertyStore(int type, String name) {
        this.type = type;
        this.name = name;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Returns the "url" property, null when none.
     */
    @Override
    public String getUrl() {
        return properties.get("url");
    }

    @Override
    public int getIntValue() {
        // Returns the construction type, the same value as getType, since no separate integer is
        // stored.
        return type;
    }

    @Override
    public Map<String, String> getAll() {
        // Hands out the live map, so changes made through it show in every later read.
        return properties;
    }

    @Override
    public String getString(String key, String defValue) {
        // A key stored with a null value yields null, not defValue; only an absent key gives the
        // default.
        return properties.getOrDefault(key, defValue);
    }

    @Override
    public void putString(String key, String value) {
        properties.put(key, value);
    }
}
