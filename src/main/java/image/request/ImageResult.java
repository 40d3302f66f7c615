package image.request;

import android.graphics.drawable.Drawable;

import coil.request.ImageRequest;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * What an image request ended with: the drawable to show and the request it came from.
 */
public abstract class ImageResult {

    ImageResult(DefaultConstructorMarker marker) {
    }

    public abstract Drawable getDrawable();

    public abstract ImageRequest getRequest();
}
