package app.prefs

import android.content.SharedPreferences

/** Stores the flag, or removes it when null, so that a read falls back to its default. */
fun SharedPreferences.Editor.putNullableBoolean(key: String, value: Boolean?): SharedPreferences.Editor =
    if (value == null) remove(key) else putBoolean(key, value)
