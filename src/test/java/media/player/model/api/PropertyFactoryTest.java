/*
 * Checks that PropertyFactory.create keeps the given type and name, and that getUrl, getString and
 * getAll share the "url" key. Before the key is set they give null or the default; after
 * putString, all three show the value.
 */
package media.player.model.api;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class PropertyFactoryTest {
    @Test
    public void createdStoreHoldsStringProperties() {
        PropertyStore store = PropertyFactory.create(4, "config");
        assertEquals(4, store.getType());
        assertEquals("config", store.getName());
        assertNull(store.getUrl());
        assertEquals("none", store.getString("url", "none"));

        store.putString("url", "http://host/a.mp4");
        assertEquals("http://host/a.mp4", store.getString("url", "none"));
        assertEquals("http://host/a.mp4", store.getUrl());
        assertEquals(Collections.singletonMap("url", "http://host/a.mp4"), store.getAll());
    }
}
