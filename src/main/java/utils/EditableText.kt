package utils

import android.text.Editable

/** The typed text of a field ("" when there is none). */
fun Editable?.toText(): String = this?.toString().orEmpty()
