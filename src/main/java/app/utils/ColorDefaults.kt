/*
 * Small stateless helpers used across the app: theme color lookup with error logging, URL-safe
 * unpadded Base64, a suspending retry with growing delays, Proxy to ProxyOptions mapping, text
 * measuring and TextView drawing tweaks, and fallbacks for null or blank values. @file:JvmName
 * exposes them to Java as one class.
 */
@file:JvmName("ColorDefaults")

package app.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.SpannableStringBuilder
import android.util.Base64
import android.util.SparseArray
import android.util.TypedValue
import android.widget.EditText
import android.widget.TextView
import app.crashreport.Logger2
import com.valmenex.termius.libtermius.ProxyOptions
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.proxy.Proxy
import com.server.auditor.ssh.client.models.proxy.ProxyType
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import com.google.android.material.color.MaterialColors
import kotlinx.serialization.SerialName

/**
 * An unresolvable attribute is logged with its message and rethrown, so callers still get the
 * exception.
 */
inline fun Context.getMaterialColor(attributeColor: Int): Int {
    try {
        return MaterialColors.getColor(this, attributeColor, "View")
    } catch (iae: IllegalArgumentException) {
        val message = "Exception during get the Material Color from theme attributes: ${iae.message}"
        Logger2.captureError(message)
        throw iae
    }
}

inline fun SpannableStringBuilder.appendSpace(): SpannableStringBuilder {
    return append(" ")
}

inline fun SpannableStringBuilder.appendNewline(): SpannableStringBuilder {
    return append("\n")
}

/**
 * Values come out by index, which SparseArray keeps in ascending key order.
 */
inline fun <T> SparseArray<T>.toList(): List<T> {
    val list = mutableListOf<T>()
    for (i in 0 until size()) {
        list.add(valueAt(i))
    }
    return list
}

/**
 * Uses the same flags as encodeBase64, so the two round-trip.
 */
inline fun String.decodeBase64(): ByteArray = Base64.decode(this, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)

inline fun ByteArray.encodeBase64(): String = Base64.encodeToString(this, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)

/**
 * Each round waits, calls block and swallows its failure, then multiplies the delay by factor; the
 * final call after the loop isn't delayed and its exception propagates. Example with times=3,
 * initialDelay=100, factor=2: wait 100 and try, wait 200 and try, then one last try.
 */
suspend fun <T> retryWithExponentialBackoff(
        times: Int,
        initialDelay: Long,
        factor: Int,
        block: suspend () -> T
): T {
    var currentDelay = initialDelay
    var attempt = 1
    // At least one delayed attempt runs before the final one.
    do {
        try {
            delay(currentDelay)
            return block()
        } catch (e: Throwable) {
            if (e !is CancellationException) {
                Logger2.captureThrowable(e)
            }
        }
        currentDelay *= factor
        attempt++
    } while (attempt < times)
    return block()
}

inline fun Resources.getResourceFloat(id: Int): Float {
    val outValue = TypedValue()
    getValue(id, outValue, true)
    return outValue.float
}

inline fun Proxy.toProxyOptions(): ProxyOptions {
    // A null type maps the same as http.
    val type: Int = when (this.type) {
        ProxyType.socks -> 3
        ProxyType.socks4 -> 2
        ProxyType.http, null -> 1
    }
    val identity = this.identity
    return ProxyOptions().apply {
        host = this@toProxyOptions.host
        this.type = type
        port = this@toProxyOptions.port
        // Without an identity, username and password keep the defaults ProxyOptions starts with.
        identity?.let { id ->
            username = id.username
            password = id.password
        }
    }
}

/**
 * Bounds of the glyph x give the x-height for this paint, not the full line height.
 */
inline fun Paint.getTextHeight(): Int {
    val bounds = Rect()
    this.getTextBounds("x", 0, 1, bounds)
    return bounds.height()
}

/**
 * Returns the receiver unchanged; reading it on a when over an enum or sealed type makes that when
 * an expression, so the compiler requires every case.
 */
inline val <T> T.exhaustive
    get() = this

/**
 * Duplicates, non-positives and values past a gap never equal the running candidate, so they leave
 * it unchanged. Example: [3,1,2,2,5] sorts to [1,2,2,3,5] and gives 4; an empty collection gives
 * 1.
 */
inline fun Collection<Int>.findSmallestMissingPositive(): Int {
    return this.sorted().fold(1) { acc, value ->
        if (value == acc) acc + 1 else acc
    }
}

inline fun String?.orDefault(defaultValue: String): String {
    return if (isNullOrBlank()) defaultValue else this
}

fun TextView.applyGradientShader(startColor: Int, endColor: Int) {
    // The gradient spans the text width at call time; CLAMP fills anything wider with endColor.
    val width = paint.measureText(text.toString())

    val linearGradient = LinearGradient(
        0f,
        0f,
        width,
        0f,
        startColor,
        endColor,
        Shader.TileMode.CLAMP
    )
    paint.shader = linearGradient
}

fun EditText.getTextOrEmpty(): String {
    return text?.toString() ?: ""
}

fun TextView.setRightDrawable(drawable: Drawable?) {
    // The order is left, top, right, bottom; only the right slot changes.
    val initialDrawables = compoundDrawables
    setCompoundDrawablesWithIntrinsicBounds(
            initialDrawables[0], initialDrawables[1], drawable, initialDrawables[3]
    )
}

fun Enum<*>.getEnumLabel(): String {
    // A constant without @SerialName throws NullPointerException.
    return javaClass.getField(name).getAnnotation(SerialName::class.java)?.value!!
}

fun Date.formatIsoDateTime(): String {
    return DateUtils.createUtcFormat("yyyy-MM-dd'T'HH:mm:ss").format(this)
}

/**
 * A null value removes the key rather than storing false.
 */
inline fun SharedPreferences.Editor.putOptionalBoolean(key: String, value: Boolean?) = if (value != null) {
    putBoolean(key, value)
} else {
    remove(key)
}

fun String?.isNullOrEmpty(): Boolean {
    return this == null || isEmpty()
}

inline fun getEmptyString() = ""

inline fun Editable?.toStringOrEmpty(): String {
    return this?.toString() ?: ""
}

/**
 * Non-null identities count as empty only when hidden and with no username, password, sshKey or
 * melsaLiaMode.
 */
inline fun Identity?.isEmptyIdentity(): Boolean =
        this == null || (!isVisible && this.username.isNullOrEmpty() && this.password.isNullOrEmpty() &&
                this.sshKey == null && this.melsaLiaMode == null)

/**
 * The prefix of the web hosts for the environment the app is built for: empty for production.
 */
fun getHostPrefix(): String = ""

/** The values of a SparseArray in key order, for Java callers. */
fun <T> valuesOf(array: SparseArray<T>): List<T> = array.toList()

/** The passphrase of a key stored without one. */
const val PASSPHRASE_EMPTY = ""

/** The passphrase an SSH ID key pair is offered with: none. */
fun getKeyPassphrase(): String = PASSPHRASE_EMPTY

/** URL-safe, unpadded Base64, for Java callers. */
fun encodeToString(bytes: ByteArray): String = bytes.encodeBase64()

fun isNullOrBlank(text: String?): Boolean = text.isNullOrBlank()

/** A host as a list shows it: its alias, or its address when it has none. */
fun formatHostname(alias: String?, address: String): String = if (alias.isNullOrBlank()) address else alias
