/*
 * Stores the last reported tablet flag in AppPreferences under one key, and tells a flag that was
 * never stored (null) apart from a stored false.
 */
package tabletproperty

import app.di.AppPreferences

/**
 * The tablet layout flag last reported to analytics.
 */
class IsTabletPropertyRepository(private val preferences: AppPreferences) {
    /**
     * The contains check is what makes null possible; getBoolean alone would return false.
     */
    fun get(): Boolean? =
        if (preferences.contains(KEY)) preferences.getBoolean(KEY, false) else null

    fun set(isTablet: Boolean) {
        preferences.edit().putBoolean(KEY, isTablet).apply()
    }

    private companion object {
        const val KEY = "is_tablet_layout_property"
    }
}
