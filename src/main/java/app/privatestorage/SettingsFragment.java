/*
 * Builds the settings screen from the preferences XML and binds each category to a handler made by
 * the inner factory. It also wires the SFTP storage controller, the notifications entry and the
 * Discord link. The notifications entry follows the profile view model's bell flag and the
 * notification source LiveData for its badge. Results arrive two ways: startActivityForResult
 * codes reach onActivityResult, where 1 triggers onStart and the security codes go to the security
 * handler; the account launcher's result codes 1 to 3 relaunch the account flow.
 */
package app.privatestorage;

import app.di.ServiceLocator;
import app.freetrial.BottomAppBarFabController;
import app.preferences.AboutPreferences;
import app.preferences.AccountPreferences;
import app.preferences.ConnectionSettings;
import app.preferences.NotificationPreferences;
import app.preferences.SecuritySettings;
import app.preferences.TerminalPreferences;
import app.preferences.ThemePreferences;
import app.settings.keyactions.ShakeActionPreference;
import app.settings.keyactions.VolumeKeyActionPreference;
import app.utils.ThemeUtils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity;
import com.server.auditor.ssh.client.navigation.NotificationSource;
import com.server.auditor.ssh.client.navigation.ui.compose.ProfileScreenViewModel;
import com.server.auditor.ssh.client.widget.RightChevronWithBadgePreference;

import kotlinx.coroutines.Dispatchers;

import app.crashreport.Logger2;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.core.view.ViewCompat;

public class SettingsFragment extends PreferenceFragmentCompat {
    // Class to construct preference handlers
    private class CategoryFactory {

        /**
         * Looks the category up by its key string and builds a new handler for it; every call
         * makes a fresh handler whose constructor runs its setUp. Returns null when the fragment
         * has no activity or the key is not one of those listed, so callers that cast and use the
         * result need a non-null one.
         */
        public BasePreferenceHandler createCategory(int key) {
            PreferenceCategory category = (PreferenceCategory) findPreference(getString(key));
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return null;
            }

            switch (key) {
                case R.string.settings_key_category_account:
                    // The account handler gets activityResultLauncher, so activities it launches
                    // report back to handleAccountFlowResult.
                    return new AccountPreferences(activity, activity.getSupportFragmentManager(), category, activityResultLauncher);
                case R.string.settings_key_category_terminal:
                    return new TerminalPreferences(
                            activity,
                            activity.getSupportFragmentManager(),
                            category);
                case R.string.settings_key_category_session:
                    return new ConnectionSettings(activity, category);
                case R.string.settings_key_appearance:
                    return new ThemePreferences(activity, category);
                case R.string.settings_key_notication_category:
                    return new NotificationPreferences(activity, category);
                case R.string.settings_key_about_category:
                    return new AboutPreferences(activity, activity.getSupportFragmentManager(), category);
                case R.string.settings_key_security_category:
                    return new SecuritySettings(activity, category);
                case R.string.settings_key_volume_category:
                    return new VolumeKeyActionPreference(activity, category);
                case R.string.settings_key_shake_category:
                    return new ShakeActionPreference(activity, category);
            }

            return null;
        }
    }

    private LegacyStorageController sftpController;
    private SecuritySettings securityCategory;
    private TerminalPreferences terminalCategory;
    private RightChevronWithBadgePreference notificationsPreference;

    /**
     * Registered in a field initializer, which runs while the fragment is constructed and before
     * it is created, as registerForActivityResult requires.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::handleAccountFlowResult
    );

    /**
     * Left empty because the hierarchy is added in onCreate, after super.onCreate returns.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 calls onStart again; the listed security codes go to the security
        // handler; any other code is ignored.
        if (requestCode == 1) {
            this.onStart();
        } else if (isRequestCodeHandled(requestCode)) {
            securityCategory.handleActivityResult(requestCode, resultCode);
        }
    }

    private boolean isRequestCodeHandled(final int requestCode) {
        // These six codes are routed to the security handler; a code not in this list never
        // reaches it.
        return containsCode(requestCode, 1001,
                1004,
                        1006,
                        1016,
                        1013,
                        1018);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findPreference lookup below, including those in the factory and
        // the bind methods, or those lookups return null.
        addPreferencesFromResource(R.xml.preferences);
        CategoryFactory categoryFactory = new CategoryFactory();
        bindNotificationsPreference();
        bindDiscordPreference();
        //Account Category
        categoryFactory.createCategory(R.string.settings_key_category_account);
        //Terminal
        terminalCategory =
                (TerminalPreferences) categoryFactory.createCategory(R.string.settings_key_category_terminal);
        //Sftp
        PreferenceCategory localSFTPPrefCategory =
                (PreferenceCategory) findPreference(getString(R.string.settings_key_category_sftp));
        // Both actions are looked up here and handed with the SFTP category to the controller; any
        // of them may be null if its key is missing from the XML.
        Preference extractPrivateSftpDataPref = findPreference(getString(R.string.settings_key_extract_private_sftp_data));
        Preference clearPrivateSftpDataPref = findPreference(getString(R.string.settings_key_clear_private_sftp_data));
        sftpController = new LegacyStorageController(this, localSFTPPrefCategory, extractPrivateSftpDataPref, clearPrivateSftpDataPref, Dispatchers.getIO());
        sftpController.start();
        //Sessions
        categoryFactory.createCategory(R.string.settings_key_category_session);
        //Appearance
        categoryFactory.createCategory(R.string.settings_key_appearance);
        //Notifications
        categoryFactory.createCategory(R.string.settings_key_notication_category);
        //Volume keys
        categoryFactory.createCategory(R.string.settings_key_volume_category);
        //Shake action
        categoryFactory.createCategory(R.string.settings_key_shake_category);
        //About section
        categoryFactory.createCategory(R.string.settings_key_about_category);
        //Security category
        securityCategory =
                (SecuritySettings) categoryFactory.createCategory(R.string.settings_key_security_category);
        // Security launches go through this fragment's startActivityForResult, so their results
        // arrive in onActivityResult above and are routed back through isRequestCodeHandled.
        securityCategory.setActivityLauncher(new SecuritySettings.ActivityLauncher() {
            @Override
            public void launch(Intent intent, int requestCode) {
                startActivityForResult(intent, requestCode);
            }
        });

        // Hands the profile view model's compose actions to ViewModelFlowObserver, with this
        // fragment as owner.
        ViewModelFlowObserver.collectWhenStarted(this, getProfileViewModel().getComposeActions());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // A new controller is bound to the activity on each view creation, so the bottom app bar
        // and FAB are shown again whenever the view is rebuilt.
        BottomAppBarFabController appFabcontrollers = new BottomAppBarFabController();
        appFabcontrollers.bindViews(requireActivity());
        appFabcontrollers.showBottomAppBarAndFab();
        if (container != null) {
            container.setBackgroundColor(ContextCompat.getColor(container.getContext(), R.color.palette_transparent));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /* reinit account and notification categories after returning to settings */
    @Override
    public void onResume() {
        // Only these two are rebuilt; terminal, security and the other categories keep the
        // handlers made in onCreate.
        super.onResume();
        CategoryFactory categoryFactory = new CategoryFactory();
        categoryFactory.createCategory(R.string.settings_key_category_account);
        categoryFactory.createCategory(R.string.settings_key_notication_category);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getView() != null) {
            // Applies the theme's swipable background to both the root and the list view, removes
            // the list padding and turns on nested scrolling for the list.
            getView().setBackgroundColor(ThemeUtils.resolveThemeAttribute(getContext(), R.attr.swipableFragmentBackgroundNew));
            View mListView = getView().findViewById(android.R.id.list);
            if (mListView != null) {
                mListView.setBackgroundColor(ThemeUtils.resolveThemeAttribute(getContext(), R.attr.swipableFragmentBackgroundNew));
                mListView.setPadding(0, 0, 0, 0);
                ViewCompat.setNestedScrollingEnabled(mListView, true);
            }
        }
    }

    /**
     * A linear scan over the varargs; an empty list gives false.
     */
    private boolean containsCode(final int requestCode, final int... requestCodes) {
        for (int code : requestCodes) {
            if (requestCode == code) {
                return true;
            }
        }
        return false;
    }

    private ProfileScreenViewModel profileViewModel;

    private void bindNotificationsPreference() {
        notificationsPreference =
                (RightChevronWithBadgePreference) findPreference(getString(R.string.settings_key_show_notifications_dialog));

        if (notificationsPreference == null) {
            return;
        }

        notificationsPreference.setOnPreferenceClickListener(this::enableNotificationsDialog);

        // A LiveData value not yet set counts as false, so H0 gets false until the bell flag is
        // published.
        boolean isLive = Boolean.TRUE.equals(getProfileViewModel().isShowBellLiveData().getValue());
        notificationsPreference.H0(isLive);

        // Both observers use the fragment as lifecycle owner, so updates arrive only while it is
        // at least started and stop when it is destroyed.
        observeShowBell();
        observeNotifications();
    }

    private void bindDiscordPreference() {
        Preference termiusDiscord = findPreference(getString(R.string.settings_key_join_termius_discord));
        if (termiusDiscord != null) {
            termiusDiscord.setOnPreferenceClickListener(this::openDiscordChannel);
        }
    }

    private boolean openDiscordChannel(Preference preference) {
        // The URL comes from a string resource. If no app handles ACTION_VIEW, the exception is
        // logged and the URL is shown in a dialog instead. Returning true marks the click as
        // handled either way.
        Uri uri = Uri.parse(requireContext().getString(R.string.discord_channel));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger2.INSTANCE.logException(e);
            showBrowserError(uri.toString());
        }
        return true;
    }

    private boolean enableNotificationsDialog(Preference preference) {
        // Only sets the view model's flag; returns true to consume the click.
        getProfileViewModel().updateShowNotificationsDialog(true);
        return true;
    }

    public ProfileScreenViewModel getProfileViewModel() {
        // Prefers the shared instance from ProfileScreenViewModel.Companion and falls back to the
        // activity-scoped provider. The result is cached in profileViewModel, and the fallback
        // throws through requireActivity if the fragment is detached.
        if (profileViewModel == null) {
            profileViewModel = ProfileScreenViewModel.Companion.getInstance();
        }

        if (profileViewModel == null) {
            profileViewModel = new ViewModelProvider(requireActivity()).get(ProfileScreenViewModel.class);
        }

        return profileViewModel;
    }


    private void observeShowBell() {
        getProfileViewModel().isShowBellLiveData().observe(this, this::updateBellIndicator);
    }

    private void updateBellIndicator(Boolean isShow) {
        if (notificationsPreference == null) {
            return;
        }
        notificationsPreference.H0(isShow);
    }

    private void observeNotifications() {
        ServiceLocator.instance.getNotificationsInteractor().getNotificationSourceLiveData().observe(this, this::updateNotificationBadge);
    }

    private void updateNotificationBadge(NotificationSource source) {
        RightChevronWithBadgePreference pref = notificationsPreference;
        if (pref == null) {
            return;
        }

        // The badge gets two flags: hasItems when the source has any item, and hasCritical when
        // severity is exactly "critical". For example, no items with severity "critical" gives
        // setBadgeState(false, true).
        boolean hasItems = !source.getItems().isEmpty();
        boolean hasCritical = source.getSeverity().equals("critical");

        pref.setBadgeState(hasItems, hasCritical);
    }

    public void refreshTerminalSettings() {
        // terminalCategory is set in onCreate, so this may be called only after onCreate.
        terminalCategory.refresh();
    }

    private void handleAccountFlowResult(ActivityResult activityResult) {
        int code = activityResult.getResultCode();
        handleResultCode(code);
    }

    private void handleResultCode(int code) {
        // Only result codes 1, 2 and 3 restart the account flow; standard codes such as RESULT_OK
        // (-1) and RESULT_CANCELED (0) fall to default and do nothing.
        switch (code) {
            case 1:
            case 2:
            case 3:
                startAccountFlow();
                break;
            default:
                break;
        }
    }

    private void startAccountFlow() {
        // A plain startActivity with the action "accountFlow", so this launch reports no result
        // back.
        Intent intent = new Intent(requireActivity(), FragmentNavigationContainerActivity.class);
        intent.setAction("accountFlow");
        startActivity(intent);
    }

    private void showBrowserError(String url) {
        // Shown when no app handled the Discord link; the OK button only closes it.
        new MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.message_could_not_open_browser)
            .setMessage(url)
            .setPositiveButton(android.R.string.ok, null)
            .show();
    }
}
