/*
 * Builds an optional animated-image factory by reflection. It looks up an implementation class by
 * its fully qualified name, finds the constructor whose eight parameter types match, and invokes
 * it with the caller's arguments. Any throwable along the way is swallowed, and the method falls
 * through to returning null.
 */
package app.animation

import com.facebook.common.executors.SerialExecutorService
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory
import com.facebook.imagepipeline.cache.CountingMemoryCache
import java.util.concurrent.ExecutorService
import com.facebook.imagepipeline.core.ExecutorSupplier
import com.facebook.cache.common.CacheKey
import com.facebook.imagepipeline.animated.factory.AnimatedFactory
import com.facebook.imagepipeline.image.CloseableImage

/**
 * Returns the constructed animated factory when available; otherwise null, so callers must
 * treat the animated factory as possibly absent.
 */
object AnimatedFactoryProvider {

    private var initialized = false

    /**
     * Lets Java callers invoke this as a plain static method on the object instead of going
     * through its instance.
     */
    @JvmStatic
    fun createAnimatedFactory(
        poolFactory: PlatformBitmapFactory?,
        executorSupplier: ExecutorSupplier?,
        cacheKeyFactory: CountingMemoryCache<CacheKey, CloseableImage>?,
        enableFrameDecoding: Boolean,
        cacheFrames: Boolean,
        numberOfFramesDecodingThreads: Int,
        framesCacheSize: Int,
        executorService: ExecutorService?
    ) : AnimatedFactory? {
        if (!initialized) {
            try {
                // Loading the class by name keeps this code compiling whether or not that
                // implementation is on the classpath; if it is absent, the lookup throws and
                // control reaches the catch.
                val clazz = Class.forName("com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl")
                // getConstructor matches parameter types exactly, so the flags and counts are
                // given as primitive boolean and int rather than their boxed classes.
                return clazz.getConstructor(
                    PlatformBitmapFactory::class.java,
                    ExecutorSupplier::class.java,
                    CountingMemoryCache::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    SerialExecutorService::class.java
                ).newInstance(
                    poolFactory,
                    executorSupplier,
                    cacheKeyFactory,
                    enableFrameDecoding,
                    cacheFrames,
                    numberOfFramesDecodingThreads,
                    framesCacheSize,
                    executorService
                ) as AnimatedFactory
            } catch (error: Throwable) {
                // The animated implementation is optional; failures are ignored.
            }
        }

        // Reached whenever the lookup, constructor resolution, instantiation or cast throws.
        return null
    }
}
