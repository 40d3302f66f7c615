/*
 * Wires up the About entries of a settings screen. setUp looks up four preferences in the category
 * by their string-resource keys and registers this object as their click listener.
 * onPreferenceClick then picks a branch by comparing the clicked preference against the stored
 * fields. The rate and visit-site entries launch ACTION_VIEW intents and fall back to an OK-only
 * dialog showing the URL when no activity can open them. The help and debug entries only set flags
 * on a shared ProfileScreenViewModel, fetched on first use. setUp must run before clicks arrive,
 * because the comparisons use the fields it fills.
 */
package app.preferences;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.ProfileScreenViewModel;
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;

import app.privatestorage.BasePreferenceHandler;
import app.utils.AppStoreLinks;
import app.utils.HostAddressFormatter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class AboutPreferences
        extends BasePreferenceHandler
        implements Preference.OnPreferenceClickListener {
    private final FragmentManager fragmentManager;
    private Preference rateItPreference;
    private Preference visitSitePreference;
    private Preference debugPanelPreference;
    private Preference helpPreference;
    /**
     * Filled on the first call to getProfileViewModel and reused afterwards; the click handler
     * reads it only through that getter.
     */
    private ProfileScreenViewModel profileViewModel;

    public AboutPreferences(Context context, FragmentManager fragmentManager, PreferenceCategory preferenceCategory) {
        super(context, preferenceCategory);
        this.fragmentManager = fragmentManager;
    }

    private void setupRateItPreference() {
        rateItPreference = findPreferenceByResId(R.string.settings_key_rate_it);
        // String.format fills the summary resource's placeholders with a string and then the
        // integer 988, so the resource's format specifiers must accept those types in that order
        // or formatting throws.
        rateItPreference.D0(String.format(context.getString(R.string.settings_rate_summary), "7.11.2", 988));
        rateItPreference.setOnPreferenceClickListener(this);
    }

    private void setupDebugPanelPreference() {
        debugPanelPreference = findPreferenceByResId(R.string.settings_key_debug_panel);
        // The debug panel is for debuggable (internal) builds: elsewhere it is hidden and given no
        // click listener, so its branch in onPreferenceClick cannot be reached.
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        debugPanelPreference.H0(debuggable);
        debugPanelPreference.setOnPreferenceClickListener(debuggable ? this : null);
    }

    /**
     * Unlike the debug entry, the help entry gets this click listener on every build.
     */
    private void setupHelpPreference() {
        helpPreference = findPreferenceByResId(R.string.settings_key_help_and_feedback);
        helpPreference.setOnPreferenceClickListener(this);
        helpPreference.H0(true);
    }

    private void setupVisitSitePreference() {
        visitSitePreference = findPreferenceByResId(R.string.settings_key_visit_site);
        visitSitePreference.setOnPreferenceClickListener(this);
    }

    /**
     * Shared by both link branches; the message is the URL that could not be opened, and the OK
     * button has no listener, so it only dismisses the dialog.
     */
    private void showBrowserError(String urlToMarket) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.message_could_not_open_browser)
                .setMessage(urlToMarket)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Each branch compares by identity against a field assigned in setUp; a preference that
        // matches none of them does nothing here and only gets false back.
        if (preference == rateItPreference) {
            Uri marketUri = Uri.parse(AppStoreLinks.getMarketUrl(context.getApplicationContext()));
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            // The analytics event is sent before startActivity, so it is recorded even when
            // startActivity throws ActivityNotFoundException; the version write below is skipped
            // in that case because the throw jumps to the catch.
            try {
                AnalyticsTracker.getInstance().sendRateAppEvent();
                context.startActivity(rateIntent);

                // Stores the current version name under the survey key in the shared repository
                // preferences; apply() commits asynchronously.
                repository
                        .edit()
                        .putString(
                                "customer_survey_reviewed_on_version",
                                HostAddressFormatter.getVersionName(context.getApplicationContext())
                        )
                        .apply();
            } catch (ActivityNotFoundException e) {
                showBrowserError(marketUri.toString());
            }
        } else if (preference == visitSitePreference) {
            String urlToWebSite = context.getString(R.string.termius_web_site);
            Intent visitIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToWebSite));
            // Unlike the rate branch, this one checks resolveActivity first instead of catching
            // ActivityNotFoundException; a null result means no installed app can open the URL.
            if (visitIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(visitIntent);
            } else {
                showBrowserError(urlToWebSite);
            }
        } else if (preference == debugPanelPreference) {
            getProfileViewModel().updateShowDebugPanel(true);
        } else if (preference == helpPreference) {
            getProfileViewModel().updateShowHelpAndFeedback(true);
        }
        // Returning false from every branch marks the click as not consumed, so the Preference
        // still runs its own default click handling, such as launching an attached intent.
        return false;
    }

    @Override
    public void setUp() {
        setupRateItPreference();
        setupVisitSitePreference();
        setupHelpPreference();
        setupDebugPanelPreference();
    }

    /**
     * The first call fetches the instance from the companion and caches it; later calls return the
     * same reference.
     */
    public ProfileScreenViewModel getProfileViewModel() {
        if (profileViewModel == null) {
            profileViewModel = ProfileScreenViewModel.Companion.getInstance();
        }
        return profileViewModel;
    }

}
