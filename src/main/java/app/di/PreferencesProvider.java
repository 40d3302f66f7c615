/*
 * Declares a source of three AppPreferences stores: general, secure and cache.
 */
package app.di;

public interface PreferencesProvider {
    AppPreferences getPreferences();
    AppPreferences getSecurePreferences();
    AppPreferences getCachePreferences();
}
