package app.utils

import android.content.Context

/**
 * Formats host addresses and other text for display and storage.
 */
object HostAddressFormatter {

    /** The text as given, or empty text for none. */
    @JvmStatic
    fun format(text: String?): String = text ?: ""

    /** A host's address with its user and port: user@host:port, the parts it has. */
    @JvmStatic
    fun format(host: String?, user: String?, port: Int?): String =
        (if (user.isNullOrEmpty()) "" else "$user@") + (host ?: "") + (if (port == null) "" else ":$port")

    /** A connection's address without its scheme: user@host:port, the parts it has. */
    @JvmStatic
    fun formatUri(uri: java.net.URI): String = uri.toString().substringAfter("://")

    /** The installed app's version name, or empty text when the package manager doesn't know it. */
    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
