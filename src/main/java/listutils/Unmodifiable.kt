package listutils

import java.util.Collections

/** A read-only view of the list. */
fun <T> List<T>.unmodifiable(): List<T> = Collections.unmodifiableList(this)
