/*
 * Drives the account and team-presence entries of a settings screen. setUp reads the stored API
 * key and key id from the storage singleton to choose between a signed-in look and a signed-out
 * title. The signed-in look uses an avatar colour, initials and, if cached, an avatar image. setUp
 * also registers this object as the click listener on both entries. When signed in, it observes
 * the cached list of online team members, with the context cast to LifecycleOwner as the owner,
 * and updateTeamOnline applies each reported list to the widget. Clicks open the account flow,
 * start login through the supplied result launcher, or start the team presence flow.
 */
package app.preferences;

import app.di.ServiceLocator;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import app.sync.AccountNameStorage;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity;
import com.server.auditor.ssh.client.fragments.loginregistration.SignInChooserScreenArgs;
import com.server.auditor.ssh.client.interactors.GetUserAvatarColorUseCase;
import com.server.auditor.ssh.client.interactors.GetUserAvatarInitialsUseCase;
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity;
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity;
import com.server.auditor.ssh.client.widget.AccountButtonPreference;
import com.server.auditor.ssh.client.widget.TeamOnlineWidgetPreference;

import androidx.activity.result.ActivityResultLauncher;

import java.util.List;
import java.util.Objects;

import app.privatestorage.BasePreferenceHandler;

public class AccountPreferences extends BasePreferenceHandler
        implements Preference.OnPreferenceClickListener {
    /**
     * Supplied by the host, so the login activity's result is delivered to the host's registered
     * callback; only openLogin uses it.
     */
    private final ActivityResultLauncher<Intent> loginLauncher;
    private AccountButtonPreference accountPreference;
    private TeamOnlineWidgetPreference teamOnlinePreference;

    public AccountPreferences(Context context, FragmentManager fragmentManager, PreferenceCategory category,
                              ActivityResultLauncher<Intent> loginLauncher) {
        super(context, category);
        this.loginLauncher = loginLauncher;
    }

    private void setupAccountPreferences() {
        TermiusStorage termiusStorage = TermiusStorage.getInstance();
        AccountNameStorage accountNameStorage = new AccountNameStorage(termiusStorage.getPreferencesStorage());
        GetUserAvatarColorUseCase getUserAvatarColorUseCase = new GetUserAvatarColorUseCase();
        GetUserAvatarInitialsUseCase getUserAvatarInitialsUseCase = new GetUserAvatarInitialsUseCase();

        accountPreference = (AccountButtonPreference) findPreferenceByResId(R.string.settings_key_login);
        Integer apiKeyId = termiusStorage.getApiKeyId();
        // Both the key object and its id must be non-null for the signed-in rendering; if either
        // is null, the signed-out branch runs.
        if (termiusStorage.getApiKey() != null && apiKeyId != null) {
            // A null username becomes an empty string, so the colour and initials use cases always
            // receive a non-null value.
            String username = Objects.toString(termiusStorage.getApiKey().getUsername(), "");
            String fullName = accountNameStorage.getFullName();
            int color = getUserAvatarColorUseCase.execute(apiKeyId, username);
            String initials = getUserAvatarInitialsUseCase.execute(username, fullName);
            accountPreference.F0(R.string.account_security_item_title);
            accountPreference.setAvatarPlaceholder(color, initials);
            // The avatar image is looked up by key id; when none is cached, setAvatar is skipped
            // and only the placeholder from the line above has been set.
            Uri avatarPath = ServiceLocator.INSTANCE.getDataCache().getAvatarUri(TermiusApplication.getTermiusAppContext(), apiKeyId);
            if (avatarPath != null) {
                accountPreference.setAvatar(avatarPath);
            }
            accountPreference.showLoggedIn();
        } else {
            accountPreference.G0(context.getString(R.string.settings_login_title));
            accountPreference.showLoggedOut();
        }
        accountPreference.setOnPreferenceClickListener(this);

        teamOnlinePreference = (TeamOnlineWidgetPreference) findPreferenceByResId(R.string.settings_key_team_online);
        // H0(false) is applied in both branches, and only updateTeamOnline changes it later. That
        // observer is subscribed only when isLoggedIn is true, and it needs the context to be a
        // LifecycleOwner or the cast throws ClassCastException.
        if (TermiusStorage.getInstance().isLoggedIn()) {
            teamOnlinePreference.H0(false);
            // The widget becomes visible once online team members are reported
            ServiceLocator.INSTANCE.getTeamMembersCache().getOnlineMembers()
                    .observe(
                            (LifecycleOwner) context,
                            this::updateTeamOnline
                    );
        } else {
            teamOnlinePreference.H0(false);
        }
        teamOnlinePreference.setOnPreferenceClickListener(this);
        teamOnlinePreference.F0(R.string.team_online_preference_title);
    }

    /**
     * A null list is ignored and leaves the widget unchanged. An empty list passes false to H0 and
     * still replaces the member list. For example, a list of three members gives H0(true) followed
     * by setOnlineMembers with those three.
     */
    private void updateTeamOnline(List teamMembers) {
        if (teamMembers != null) {
            teamOnlinePreference.H0(!teamMembers.isEmpty());
            teamOnlinePreference.setOnlineMembers(teamMembers);
        }
    }

    /**
     * Returns without launching anything when context is null.
     */
    private void openLogin() {
        if(this.context == null){
            return;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setAction("loginFlowAction");
        // The action string and this argument bundle are all that LoginActivity receives from
        // here; the outcome comes back through loginLauncher's callback, not through this class.
        intent.putExtras(
                new SignInChooserScreenArgs.Builder(
                        122,
                        true,
                        true
                ).build().toBundle()
        );
        loginLauncher.launch(intent);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The branch is chosen by isLoggedIn at click time, not by the state rendered in setUp, so
        // a sign-in or sign-out since setUp changes where the click goes even though the entry's
        // look is unchanged.
        if (preference == accountPreference) {
            if (TermiusStorage.getInstance().isLoggedIn()) {
                Intent intent = new Intent(preference.o(), FragmentNavigationContainerActivity.class);
                intent.setAction("accountFlow");
                preference.o().startActivity(intent);
            } else {
                openLogin();
            }
        } else if (preference == teamOnlinePreference) {
            // Starts team presence at its default start destination through the companion helper,
            // using this handler's context.
            NavigationPopUpWhenLargeActivity.Companion.start(
                    context,
                    new NavigationPopUpWhenLargeActivity.NavigationDestination.TeamPresenceFlow(
                            NavigationPopUpWhenLargeActivity.TeamPresenceFlowStartDestination.Default.INSTANCE
                    )
            );
        }
        // Returning false leaves any further click handling to the Preference itself.
        return false;
    }

    @Override
    protected void setUp() {
        setupAccountPreferences();
    }
}
