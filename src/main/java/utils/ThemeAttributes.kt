package utils

import android.content.Context
import app.utils.ThemeUtils

/** The theme's resolved value of [attr] (a colour for colour attributes). */
fun Context.resolveThemeAttribute(attr: Int): Int = ThemeUtils.resolveThemeAttribute(this, attr)
