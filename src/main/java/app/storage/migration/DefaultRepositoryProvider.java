/*
 * Wraps the application's default shared preferences in a SharedAppPreferences object, so they can
 * serve as the main app preferences repository.
 */
package app.storage.migration;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.di.AppPreferences;
import app.di.SharedAppPreferences;
import com.server.auditor.ssh.client.app.TermiusApplication;

public final class DefaultRepositoryProvider {
    public AppPreferences createRepository(Context context) {
        // Each call returns a new wrapper over the application's default preferences file.
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(
                TermiusApplication.getContext());
        return new SharedAppPreferences(defaultPrefs);
    }
}
