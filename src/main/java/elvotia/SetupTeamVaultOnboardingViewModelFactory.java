/*
 * Builds the team vault onboarding view model for a ViewModelProvider, handing it the entity
 * identifiers to share and the analytics funnel id captured when the factory is made. Both
 * arguments are null-checked in the constructor, so a bad factory fails when built rather than at
 * its first create call.
 */
package elvotia;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.presenters.SetupTeamVaultOnboardingViewModel;

import java.util.List;

public final class SetupTeamVaultOnboardingViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final String analyticsFunnelId;
    private final List entityIdentifiers;

    public SetupTeamVaultOnboardingViewModelFactory(List typedEntityToShareIdentifiers, String analyticsFunnelId) {
        Intrinsics.checkNotNullParameter(typedEntityToShareIdentifiers, "typedEntityToShareIdentifiers");
        Intrinsics.checkNotNullParameter(analyticsFunnelId, "analyticsFunnelId");
        this.entityIdentifiers = typedEntityToShareIdentifiers;
        this.analyticsFunnelId = analyticsFunnelId;
    }

    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The check passes when the requested class is the view model class or any supertype of
        // it, so asking for ViewModel.class also yields this model; any other class throws.
        if (modelClass.isAssignableFrom(SetupTeamVaultOnboardingViewModel.class)) {
            return new SetupTeamVaultOnboardingViewModel(this.entityIdentifiers, this.analyticsFunnelId);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: modelClass: " + modelClass.getName());
    }
}
