/*
 * Receiver for BitmapDelivery: it says whether alpha is needed, then takes the bitmap.
 */
package app.image.delivery;

import android.graphics.Bitmap;

public interface BitmapSource
{
    boolean needsAlpha();


    void onBitmapReady(Bitmap mapBitmap);
}
