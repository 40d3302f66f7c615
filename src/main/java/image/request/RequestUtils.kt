@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("RequestUtils")

package image.request

import android.graphics.Bitmap
import coil.request.ImageRequest
import coil.util.HardwareBitmapService
import coil.util.Logger
import coil.util.VALID_TRANSFORMATION_CONFIGS
import coil.util.allowInexactSize
import coil.util.isHardware
import coil.util.toImmutableMap

/*
 * The image loader's own rules for requests, which it keeps in classes Java can't name; the
 * request classes of this package call them here.
 */

fun isHardware(config: Bitmap.Config): Boolean = config.isHardware

/** The bitmap configs that transformations can work on. */
fun validTransformationConfigs(): Array<Bitmap.Config> = VALID_TRANSFORMATION_CONFIGS

fun allowInexactSize(request: ImageRequest): Boolean = request.allowInexactSize

/** Decides whether hardware bitmaps may be used on this device. */
internal fun hardwareBitmapService(logger: Logger?): HardwareBitmapService = HardwareBitmapService(logger)

fun <K, V> toImmutableMap(map: Map<K, V>): Map<K, V> = map.toImmutableMap()
