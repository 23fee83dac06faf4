package media.player.util;

import android.util.Log;

/**
 * Hands log lines on to android.util.Log.
 */
public class Logger {
    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
