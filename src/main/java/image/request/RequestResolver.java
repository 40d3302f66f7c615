package image.request;

import coil.ImageLoader;
import coil.request.CachePolicy;
import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.NullRequestDataException;
import coil.request.Options;
import coil.size.Dimension;
import coil.size.Scale;
import coil.size.Size;
import coil.util.HardwareBitmapService;
import coil.util.Logger;
import coil.util.SystemCallbacks;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.lifecycle.Lifecycle;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class RequestResolver {

    private final ImageLoader imageLoader;
    private final SystemCallbacks bitmapPolicy;
    private final HardwareBitmapService memoryPolicy;

    public RequestResolver(ImageLoader imageLoader, SystemCallbacks bitmapPolicy, Logger logger) {
        this.imageLoader = imageLoader;
        this.bitmapPolicy = bitmapPolicy;
        this.memoryPolicy = RequestUtils.hardwareBitmapService(logger);
    }

    /**
     * Configs that aren't hardware always pass; hardware ones depend on the service.
     */
    private boolean isValidConfig(Options options) {
        if (!RequestUtils.isHardware(options.getConfig())) {
            return true;
        }
        return memoryPolicy.allowHardwareWorkerThread();
    }

    private boolean isValidRequest(ImageRequest request, Size size) {
        if (!RequestUtils.isHardware(request.getBitmapConfig())) {
            return true;
        }
        // A hardware request config also needs isConfigAllowed and the service's check against the
        // target size.
        return isConfigAllowed(request, request.getBitmapConfig()) && memoryPolicy.allowHardwareMainThread(size);
    }

    private boolean canUseHardware(ImageRequest request) {
        return request.getTransformations().isEmpty() || ArraysKt.contains(RequestUtils.validTransformationConfigs(), request.getBitmapConfig());
    }

    // A request without data uses its fallback drawable, or the error one where it has none.
    public ErrorResult createErrorResult(ImageRequest request, Throwable th) {
        Drawable drawable;
        if (th instanceof NullRequestDataException) {
            drawable = request.getFallback();
            if (drawable == null) {
                drawable = request.getError();
            }
        } else {
            drawable = request.getError();
        }
        return new ErrorResult(
                drawable,
                request,
                th
        );
    }

    /**
     * Only a hardware config on a request that doesn't allow hardware is refused.
     */
    public boolean isConfigAllowed(ImageRequest request, Bitmap.Config config) {
        if (!RequestUtils.isHardware(config)) {
            return true;
        }
        if (!request.getAllowHardware()) {
            return false;
        }
        request.getTarget();
        return true;
    }

    public Options createOptions(ImageRequest request, Size size) {
        // Any failed check forces ARGB_8888 instead of the request's config.
        Bitmap.Config config = !canUseHardware(request) || !isValidRequest(request, size) ? Bitmap.Config.ARGB_8888 : request.getBitmapConfig();
        // If either dimension is undefined, scale is FIT whatever the request asks.
        Scale scale = Intrinsics.areEqual(size.getWidth(), Dimension.Undefined.INSTANCE) || Intrinsics.areEqual(size.getHeight(), Dimension.Undefined.INSTANCE) ? Scale.FIT : request.getScale();
        // ALPHA_8 never gets the RGB565 allowance, and neither does a request with
        // transformations.
        boolean allowRgb565 = request.getAllowRgb565() && request.getTransformations().isEmpty() && config != Bitmap.Config.ALPHA_8;
        return new Options(
                request.getContext(),
                config,
                request.getColorSpace(),
                size,
                scale,
                RequestUtils.allowInexactSize(request),
                allowRgb565,
                request.getPremultipliedAlpha(),
                request.getDiskCacheKey(),
                request.getHeaders(),
                request.getTags(),
                request.getParameters(),
                request.getMemoryCachePolicy(),
                request.getDiskCachePolicy(),
                request.getNetworkCachePolicy()
        );
    }

    public RequestDelegate createRequestDelegate(ImageRequest request, Job job) {
        Lifecycle lifecycle = request.getLifecycle();
        request.getTarget();
        return new LifecycleDelegate(lifecycle, job);
    }

    // Replaces a config or cache policy that isn't allowed and returns the original options if nothing changed.
    public Options normalizeOptions(Options options) {
        Bitmap.Config config = options.getConfig();
        CachePolicy cachePolicy = options.getNetworkCachePolicy();
        boolean isNotValidConfig = !isValidConfig(options);
        if (isNotValidConfig) {
            config = Bitmap.Config.ARGB_8888;
        }
        boolean z;
        // Reading from the network cache is switched off while offline; z then records that
        // options changed.
        if (cachePolicy.getReadEnabled() && !bitmapPolicy.isOnline()) {
            cachePolicy = CachePolicy.DISABLED;
            z = true;
        } else {
            // Without a cache change, a replaced config alone still forces a copy.
            z = isNotValidConfig;
        }
        return z ? Options.copy$default(options, null, config, null, null, null, false, false, false, null, null, null, null, null, null, cachePolicy, 16381, null) : options;
    }
}
