package app.image;

import android.graphics.drawable.Drawable;

import kotlinjvm.Intrinsics;

import imagesource.ImageDrawableSource;

import imagemodel.DrawableImage;
import imagemodel.Image;

/**
 * Adapts images to drawables, but only for DrawableImage instances; every other Image type is
 * reported as unsupported.
 */
public final class DrawableImageAdapter implements ImageDrawableSource {
    @Override
    public boolean supports(Image image) {
        Intrinsics.checkNotNullParameter(image, "image");
        return image instanceof DrawableImage;
    }

    @Override
    public Drawable toDrawable(Image image) {
        Intrinsics.checkNotNullParameter(image, "image");
        DrawableImage drawableImage = null;
        if (image instanceof DrawableImage) {
            drawableImage = (DrawableImage) image;
        }
        // Any non-DrawableImage input yields null here rather than an exception, so callers should
        // check supports first.
        if (drawableImage != null) {
            return drawableImage.getDrawable();
        }
        return null;
    }
}
