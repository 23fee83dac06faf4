/*
 * Callback receiving either a captured Bitmap frame or an integer error code.
 */
package media.player.model;

import android.graphics.Bitmap;

public interface FrameCaptureListener {
    void onFrameCaptured(Bitmap frame);
    void onFrameCaptureError(int errorCode);
}
