package app.sync2

import android.os.Build
import java.io.File

/**
 * Whether the device looks rooted (the security message of the notifications): a build signed with
 * test keys, or an `su` binary in one of the system's binary folders.
 */
object RootedDeviceChecker {

    private val SU_PATHS = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/xbin/su", "/data/local/bin/su")

    @JvmStatic
    fun isRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true || SU_PATHS.any { File(it).exists() }
}
