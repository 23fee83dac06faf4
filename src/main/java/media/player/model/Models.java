/*
 * Groups small public holder classes: state codes, media source, timing, descriptor and request
 * fields. Two of the nested classes are empty.
 */
package media.player.model;

public class Models {

    public static class Placeholder {
    }

    /**
     * These codes are mutable statics and repeat: idle and ready are both 1, preparing and playing
     * 0, and error and ended -1. A stored value alone cannot tell those pairs apart.
     */
    public static class PlayerState {
        public static int idle = 1;
        public static int preparing = 0;
        public static int playing = 0;
        public static int error = -1;
        public static int ready = 1;
        public static int ended = -1;
    }

    public static class MediaSource {
        public String id;
        public String url;
        public String name;
    }

    public static class Marker {
    }

    public static class Timing {
        public long startMs;
        public long endMs;
        public long durationMs;
        public int index;
        public String label;
    }

    public static class Descriptor {
        public String key;
        public String value;
    }

    public static class Request {
        public String url;
        public String method;
        public String body;
        public String contentType;
    }
}
