/*
 * Declares a preferences type that inherits SharedPreferences unchanged, adding no members.
 */
package app.di;

import android.content.SharedPreferences;

public interface AppPreferences extends SharedPreferences {
}
