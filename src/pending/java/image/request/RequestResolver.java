package image.request;

import app.await.r_2;
import app.await.t_2;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.lifecycle.q_2;
import nw.a2_2;

public final class RequestResolver {

    private final n8.h_2 imageLoader;
    private final t_2 bitmapPolicy;
    private final a9.n_2 memoryPolicy;

    public RequestResolver(n8.h_2 imageLoader, t_2 bitmapPolicy, r_2 logger) {
        this.imageLoader = imageLoader;
        this.bitmapPolicy = bitmapPolicy;
        this.memoryPolicy = a9.f_2.a(logger);
    }

    /**
     * Configs not flagged by a9.a_2.d always pass; flagged ones depend on memoryPolicy.a().
     */
    private boolean isValidConfig(Options options) {
        if (!a9.a_2.d(options.f())) {
            return true;
        }
        return memoryPolicy.a();
    }

    private boolean isValidRequest(ImageRequest request, x8.h_2 size) {
        if (!a9.a_2.d(request.j())) {
            return true;
        }
        // A flagged request config also needs isConfigAllowed and a memoryPolicy check against the
        // target size.
        return isConfigAllowed(request, request.j()) && memoryPolicy.b(size);
    }

    private boolean canUseHardware(ImageRequest request) {
        return request.O().isEmpty() || mv.n_2.d0(a9.j_2.n(), request.j());
    }

    // A DecodeException uses its own drawable and falls back to the default one.
    public ErrorResult createErrorResult(ImageRequest request, Throwable th) {
        Drawable drawable;
        if (th instanceof DecodeException) {
            drawable = request.u();
            if (drawable == null) {
                drawable = request.t();
            }
        } else {
            drawable = request.t();
        }
        return new ErrorResult(
                drawable,
                request,
                th
        );
    }

    /**
     * Only a flagged config on a request whose h() is false is refused.
     */
    public boolean isConfigAllowed(ImageRequest request, Bitmap.Config config) {
        if (!a9.a_2.d(config)) {
            return true;
        }
        if (!request.h()) {
            return false;
        }
        request.M();
        return true;
    }

    public Options createOptions(ImageRequest request, x8.h_2 size) {
        // Any failed check forces ARGB_8888 instead of the request's config.
        Bitmap.Config config = !canUseHardware(request) || !isValidRequest(request, size) ? Bitmap.Config.ARGB_8888 : request.j();
        // If either dimension equals x8.c_2.b_2.a, scale is FIT whatever the request asks.
        x8.g_2 scale = aw.t_2.c(size.b(), x8.c_2.b_2.a) || aw.t_2.c(size.a(), x8.c_2.b_2.a) ? x8.g_2.FIT : request.J();
        // ALPHA_8 never gets the RGB565 allowance, and neither does a request with a non-empty
        // O().
        boolean allowRgb565 = request.i() && request.O().isEmpty() && config != Bitmap.Config.ALPHA_8;
        return new Options(
                request.l(),
                config,
                request.k(),
                size,
                scale,
                a9.i_2.a(request),
                allowRgb565,
                request.I(),
                request.r(),
                request.x(),
                request.L(),
                request.E(),
                request.C(),
                request.s(),
                request.D()
        );
    }

    public RequestDelegate createRequestDelegate(ImageRequest request, a2_2 job) {
        q_2 lifecycle = request.z();
        request.M();
        return new LifecycleDelegate(lifecycle, job);
    }

    // Replaces a config or cache policy that isn't allowed and returns the original options if nothing changed.
    public Options normalizeOptions(Options options) {
        Bitmap.Config config = options.f();
        CachePolicy cachePolicy = options.k();
        boolean isNotValidConfig = !isValidConfig(options);
        if (isNotValidConfig) {
            config = Bitmap.Config.ARGB_8888;
        }
        boolean z;
        // Caching marked by d() is switched off when bitmapPolicy.b() is false; z then records
        // that options changed.
        if (cachePolicy.d() && !bitmapPolicy.b()) {
            cachePolicy = CachePolicy.DISABLED;
            z = true;
        } else {
            // Without a cache change, a replaced config alone still forces a copy.
            z = isNotValidConfig;
        }
        return z ? Options.b(options, null, config, null, null, null, false, false, false, null, null, null, null, null, null, cachePolicy, 16381, null) : options;
    }
}
