package factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.viewmodels.SetupTeamVaultEntitiesToShareScreenViewModel;

/**
 * Builds the team vault setup's entities screen view model from the screen's navigation
 * arguments: the invited colleagues' count, the credentials mode and the feature that opened it.
 */
public final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final int invitedColleaguesCount;
    private final boolean isSharedCredentials;
    private final String callerFeature;

    public ViewModelFactory(int invitedColleaguesCount, boolean isSharedCredentials, String callerFeature) {
        this.invitedColleaguesCount = invitedColleaguesCount;
        this.isSharedCredentials = isSharedCredentials;
        this.callerFeature = callerFeature;
    }

    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        if (modelClass.isAssignableFrom(SetupTeamVaultEntitiesToShareScreenViewModel.class)) {
            return new SetupTeamVaultEntitiesToShareScreenViewModel(this.invitedColleaguesCount, this.isSharedCredentials, this.callerFeature);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: modelClass: " + modelClass.getName());
    }
}
