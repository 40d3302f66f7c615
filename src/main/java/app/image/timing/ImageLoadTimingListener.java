/*
 * Times a Fresco drawee load from request submission to final image. onSubmit records the start,
 * and onFinalImageSet records the end and reports the difference in milliseconds to the optional
 * LoadTimeListener.
 */
package app.image.timing;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;

public final class ImageLoadTimingListener extends BaseControllerListener
{
    private final LoadTimeListener loadTimeListener;

    private long startTime;
    private long endTime;

    public ImageLoadTimingListener(final LoadTimeListener loadTimeListener)
    {
        this.loadTimeListener = loadTimeListener;
        // Both times start at -1, so a final image set before any submit reports the current epoch
        // time plus one.
        this.startTime = -1;
        this.endTime = -1;
    }

    @Override
    public void onFinalImageSet(
        final String id,
        final Object extra,
        final Animatable animatable
    ) {
        endTime = System.currentTimeMillis();
        if (loadTimeListener != null)
            loadTimeListener.onLoadTimed(endTime - startTime);
    }

    @Override
    public void onSubmit(
        final String id,
        final Object callerContext
    ) {
        startTime = System.currentTimeMillis();
    }
}
