package app.animation

import eb.d_2
import ic.b_2
import jc.m_2
import java.util.concurrent.ExecutorService
import lc.p_2

/**
 * Every path ends in null, so callers must treat the animated factory as absent; a constructed
 * instance is discarded rather than returned.
 */
object AnimatedFactoryProvider {

    private var initialized = false

    @JvmStatic
    fun createAnimatedFactory(
        poolFactory: b_2?,
        executorSupplier: p_2?,
        cacheKeyFactory: m_2?,
        enableFrameDecoding: Boolean,
        cacheFrames: Boolean,
        numberOfFramesDecodingThreads: Int,
        framesCacheSize: Int,
        executorService: ExecutorService?
    ) : AnimatedFactory? {
        // The flag is never set to true, so each call repeats the reflective lookup.
        if (!initialized) {
            try {
                // Looked up by name at runtime so this class builds and runs when that
                // implementation is not on the classpath.
                val clazz = Class.forName("com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl")
                // The parameter types must match the implementation's constructor exactly; Boolean
                // and Int resolve to primitive classes, not their boxed forms.
                clazz.getConstructor(
                    b_2::class.java,
                    p_2::class.java,
                    m_2::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    d_2::class.java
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

        return null
    }
}
