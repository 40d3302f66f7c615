/*
 * Passes the bitmap inside a Fresco CloseableReference to a BitmapSource, first marking it as
 * having alpha when the source asks for it.
 */
package app.image.delivery;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;

public final class BitmapDelivery
{

    public static final BitmapDelivery INSTANCE = new BitmapDelivery();


    private BitmapDelivery()
    {

    }


    // region Provider

    public static boolean deliverBitmap(final BitmapSource source, final CloseableReference holder)
    {
        // False means nothing was delivered; true means onBitmapReady ran.
        if (source == null || holder == null)
            return false;

        // Throws ClassCastException if the reference holds something other than a Bitmap.
        final Bitmap bitmapRef = (Bitmap) holder.get();

        if (source.needsAlpha()) {
            bitmapRef.setHasAlpha(true);
        }

        source.onBitmapReady(bitmapRef);
        return true;
    }

    // endregion Provider
}
