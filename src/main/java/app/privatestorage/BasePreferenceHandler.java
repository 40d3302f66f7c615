/*
 * Base for settings handlers that each own one preference category. The constructor records the
 * context and category, fetches the shared key-value repository from the storage singleton, and
 * then calls setUp, where subclasses bind their preferences using the two helpers below.
 */
package app.privatestorage;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import app.di.AppPreferences;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;

public abstract class BasePreferenceHandler {

    @NonNull
    protected final Context context;

    @NonNull
    protected final PreferenceCategory category;

    @NonNull
    protected final AppPreferences repository;

    protected BasePreferenceHandler(@NonNull Context context, @NonNull PreferenceCategory category) {
        this.context = context;
        this.category = category;
        this.repository = TermiusStorage.getInstance().getInsensitiveKeyValueRepository();

        // setUp runs inside this constructor, before a subclass's own field initializers and
        // constructor body, so implementations can rely only on the three fields set above.
        setUp();
    }

    protected abstract void setUp();

    /**
     * Rejects with a toast and false on an empty, non-numeric or out-of-range value, with both
     * bounds inclusive. Otherwise it stores the parsed number back as a string and formats message
     * into the summary; for example, "007" with range 1 to 10 is saved as "7". newValue must be a
     * String.
     */
    protected boolean handleIntegerChange(Preference preference, Object newValue, int minValue, int maxValue, int message) {
        String value = (String) newValue;
        if (value.length() == 0) {
            Toast.makeText(this.context, R.string.invalid_params, Toast.LENGTH_LONG).show();
            return false;
        }

        int number;
        try {
            number = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(this.context, R.string.invalid_params, Toast.LENGTH_LONG).show();
            return false;
        }

        if (number < minValue || number > maxValue) {
            Toast.makeText(this.context, R.string.invalid_params, Toast.LENGTH_LONG).show();
            return false;
        }

        this.repository.edit().putString(preference.getKey(), Integer.toString(number)).apply();
        preference.setSummary(String.format(this.context.getString(message), Integer.toString(number)));
        return true;
    }

    /**
     * The key is resolved from the resource and searched only within this category; the result is
     * null if the category holds no such key.
     */
    protected Preference findPreferenceByResId(int resId) {
        return category.findPreference(context.getString(resId));
    }
}
