/*
 * Wires five connection entries of a preference category to this handler. The two keep-alive
 * entries show their stored value as the summary and open a numeric input dialog when clicked. The
 * three switches apply their changes by hand. setUp must run before any callback, because it looks
 * up every preference and fills the fields that the callbacks compare against by reference. Change
 * handlers return false, so the framework does not apply a value itself; each branch sets the
 * switch or hands off to the inherited integer handler.
 */
package app.preferences;

import app.di.ServiceContainer;

import android.content.Context;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreferenceCompat;

import com.server.auditor.ssh.client.R;

import app.privatestorage.BasePreferenceHandler;
import app.privatestorage.EditTextPreferenceDialog;
import completion.HistoryCompletionProvider;

public class ConnectionSettings extends BasePreferenceHandler implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
    /**
     * These fields stay null until setUp runs, and the callbacks identify the sender by comparing
     * against them by reference.
     */
    private Preference keepAliveIntervalPreference;
    private Preference keepAliveMaxCountPreference;
    private SwitchPreferenceCompat detectOsPreference;
    private SwitchPreferenceCompat parseHistoryPreference;
    private SwitchPreferenceCompat pqcAlgorithmsPreference;

    public ConnectionSettings(Context context, PreferenceCategory category) {
        super(context, category);
    }

    /**
     * Reads the repository key keep_alive_interval as a string, falling back to "60" when it is
     * absent, and fills the seconds summary format with it; a stored "30" yields that format with
     * 30 inserted.
     */
    private void initKeepAliveInterval() {
        keepAliveIntervalPreference = findPreferenceByResId(R.string.settings_key_keep_alive_interval);
        String defaultValue = String.valueOf(60);
        String interval = repository.getString("keep_alive_interval", defaultValue);
        String summary = String.format(context.getString(R.string.settings_summary_format_seconds), interval);
        keepAliveIntervalPreference.setSummary(summary);
        keepAliveIntervalPreference.setOnPreferenceClickListener(this);
    }

    /**
     * Follows the interval's pattern with a default of "1", but the raw stored string becomes the
     * summary with no format applied.
     */
    private void initKeepAliveMaxCount() {
        keepAliveMaxCountPreference = findPreferenceByResId(R.string.settings_key_keep_alive_max_count);
        String defaultValue = String.valueOf(1);
        String maxCount = repository.getString("keep_alive_max_count", defaultValue);
        keepAliveMaxCountPreference.setSummary(maxCount);
        keepAliveMaxCountPreference.setOnPreferenceClickListener(this);
    }

    private void initDetectOs() {
        detectOsPreference = (SwitchPreferenceCompat) findPreferenceByResId(R.string.settings_key_detect_os);
        // Only a change listener is set, so this switch's state is applied in onPreferenceChange.
        detectOsPreference.setOnPreferenceChangeListener(this);
    }

    private void initParseHistory() {
        parseHistoryPreference = (SwitchPreferenceCompat) findPreferenceByResId(R.string.settings_key_parse_history);
        parseHistoryPreference.setOnPreferenceChangeListener(this);
        // Unlike the other switches, this one is also added to the category explicitly.
        category.addPreference(parseHistoryPreference);
    }

    private void initPqcAlgorithms() {
        pqcAlgorithmsPreference = (SwitchPreferenceCompat) findPreferenceByResId(R.string.settings_key_pqc_algorithms);
        pqcAlgorithmsPreference.setOnPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // A preference that matches none of the fields falls through every branch and nothing
        // happens. The keep-alive entries register only a click listener here, so their branches
        // run only when something else calls this method with them.
        if (preference == keepAliveIntervalPreference) {
            // The interval accepts values from 0 up and the count from 1 up, both capped at
            // Integer.MAX_VALUE. The count uses the default summary format instead of the seconds
            // one.
            handleIntegerChange(keepAliveIntervalPreference, newValue, 0, Integer.MAX_VALUE, R.string.settings_summary_format_seconds);
        } else if (preference == keepAliveMaxCountPreference) {
            handleIntegerChange(keepAliveMaxCountPreference, newValue, 1, Integer.MAX_VALUE, R.string.settings_summary_default);
        } else if (preference == detectOsPreference) {
            // The switch branches cast newValue to Boolean, which is the value type a
            // SwitchPreferenceCompat reports.
            detectOsPreference.setChecked((Boolean) newValue);
        } else if (preference == pqcAlgorithmsPreference) {
            pqcAlgorithmsPreference.setChecked((Boolean) newValue);
        } else if (preference == parseHistoryPreference) {
            boolean enabled = (Boolean) newValue;
            parseHistoryPreference.setChecked(enabled);
            // Turning history parsing off also calls remove(null) on the completion database
            // adapter and clear() on the history completion provider. Turning it on only sets the
            // switch.
            if (!enabled) {
                ServiceContainer.getInstance().getCompletionDBAdapter().remove(null);
                HistoryCompletionProvider.getInstance().clear();
            }
        }
        // Returning false keeps the framework from applying newValue itself; each branch above has
        // already set the state it needs.
        return false;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (preference == keepAliveIntervalPreference) {
            // The start values 60 and 1 match the defaults used when the summaries were built. The
            // dialog's minimum is 1 for both entries.
            showDialog(preference, R.string.settings_seconds, 1, Integer.MAX_VALUE, 60);
        } else if (preference == keepAliveMaxCountPreference) {
            showDialog(preference, R.string.settings_tries, 1, Integer.MAX_VALUE, 1);
        }
        return false;
    }

    /**
     * Builds the numeric input dialog for one preference, with a label resource, an inclusive
     * range and an initial value.
     */
    private void showDialog(Preference preference, int labelResId, int minValue, int maxValue, int startValue) {
        EditTextPreferenceDialog dialog = new EditTextPreferenceDialog(
                context,
                preference,
                labelResId,
                minValue,
                maxValue,
                startValue
        );
        // This handler becomes the dialog's listener, so the dialog reports back to this object.
        dialog.setListener(this);
        dialog.show();
    }

    @Override
    public void setUp() {
        // Each init step looks up its preference and registers listeners, so all of them must run
        // before the callbacks can match a preference.
        initKeepAliveInterval();
        initKeepAliveMaxCount();
        initDetectOs();
        initParseHistory();
        initPqcAlgorithms();
    }
}
