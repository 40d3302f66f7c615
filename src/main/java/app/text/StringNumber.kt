package app.text

/**
 * The number this text holds, or [default] when it holds none.
 */
fun String.toLongOrDefault(default: Long): Long = toLongOrNull() ?: default
