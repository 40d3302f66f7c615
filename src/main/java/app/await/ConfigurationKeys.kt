@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.await

import android.content.res.Configuration
import coil.util.nightMode

/** What of a configuration changes which resource an android.resource URI resolves to. */
object ConfigurationKeys {

    /** The night mode bits, as the image loader keys them, so a day and a night resource differ. */
    @JvmStatic
    fun keyOf(configuration: Configuration): Int = configuration.nightMode
}
