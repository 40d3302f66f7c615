/*
 * Turns decoded images of the CloseableXml kind into drawables for the image pipeline. The
 * pipeline calls supportsImageType to check the type before it asks createDrawable for a drawable.
 */
package app.image;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.imagepipeline.drawable.DrawableFactory;

import com.facebook.imagepipeline.image.CloseableXml;
import com.facebook.imagepipeline.image.CloseableImage;

public final class DrawableImageAdapter implements DrawableFactory {
    @Override
    public boolean supportsImageType(CloseableImage image) {
        Intrinsics.checkNotNullParameter(image, "image");
        return image instanceof CloseableXml;
    }

    @Override
    public Drawable createDrawable(CloseableImage image) {
        Intrinsics.checkNotNullParameter(image, "image");
        // Any other image type leaves this null, so the method returns null instead of throwing.
        CloseableXml drawableImage = null;
        if (image instanceof CloseableXml) {
            drawableImage = (CloseableXml) image;
        }
        if (drawableImage != null) {
            return drawableImage.buildDrawable();
        }
        return null;
    }
}
