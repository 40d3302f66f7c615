/*
 * Provides one settings entry that reflects and opens the system notification settings for the
 * app. setUp picks one of two title resources, depending on whether NotificationManagerCompat
 * reports notifications enabled for the context. The click handler builds an
 * ACTION_APP_NOTIFICATION_SETTINGS intent for a fixed package name. The title is chosen only
 * inside setUp, so it does not follow later changes to the notification setting until setUp runs
 * again.
 */
package app.preferences;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.server.auditor.ssh.client.R;

import app.privatestorage.BasePreferenceHandler;

public class NotificationPreferences
        extends BasePreferenceHandler
        implements Preference.OnPreferenceClickListener {
    private Preference notificationPreference;

    public NotificationPreferences(Context context, PreferenceCategory preferenceCategory) {
        super(context, preferenceCategory);
    }

    private void setupNotificationPreference() {
        notificationPreference = findPreferenceByResId(R.string.settings_key_notification);
        notificationPreference.setOnPreferenceClickListener(this);
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            notificationPreference.F0(R.string.settings_notification_icon_title_allow);
        } else {
            notificationPreference.F0(R.string.settings_notification_icon_title);
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (preference == notificationPreference) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // EXTRA_APP_PACKAGE selects which app's notification page opens; here it is given as a
            // literal package string.
            intent.putExtra(
                    Settings.EXTRA_APP_PACKAGE,
                    "com.server.auditor.ssh.client"
            );
            // Also passes the uid from the application info of the context returned by o(), under
            // the literal key "app_uid".
            intent.putExtra(
                    "app_uid",
                    preference.o().getApplicationInfo().uid
            );
            // Starts the activity only if one resolves the intent; otherwise nothing is shown, yet
            // the click is still reported as handled.
            if (intent.resolveActivity(preference.o().getPackageManager()) != null) {
                preference.o().startActivity(intent);
            }
            // true consumes the click, so the Preference's own click handling is skipped for this
            // entry, unlike the false returned for any other preference.
            return true;
        }
        return false;
    }

    @Override
    public void setUp() {
        setupNotificationPreference();
    }
}
