package app.utils

import android.widget.TextView

/** The text a view shows, as a String ("" when it has none). */
fun TextView.textOf(): String = text?.toString() ?: ""
