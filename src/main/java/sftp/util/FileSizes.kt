package sftp.util

import java.util.Locale

/**
 * A byte count as the SFTP list shows it: bytes below one unit, else one decimal in kB, MB, GB...
 * (units of 1000 when [si], else KiB, MiB... of 1024).
 */
fun formatFileSize(size: Long, si: Boolean): String {
    val unit = if (si) 1000 else 1024
    if (size < unit) return "$size B"
    var value = size.toDouble()
    var index = -1
    while (value >= unit && index < 5) {
        value /= unit
        index++
    }
    val prefix = (if (si) "kMGTPE" else "KMGTPE")[index]
    return String.format(Locale.US, "%.1f %s%sB", value, prefix, if (si) "" else "i")
}
