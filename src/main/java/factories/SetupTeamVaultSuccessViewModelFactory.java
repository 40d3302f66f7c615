/*
 * Builds the success screen's view model for the view model provider, from a colleagues count and
 * a shared entities list kept since construction. create checks which class is asked for and
 * throws for any other class.
 */
package factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.viewmodels.SetupTeamVaultSuccessViewModel;

import java.util.List;

/**
 * Builds the success screen's view model with the invited colleagues' count and the shared
 * sections taken from the screen's navigation arguments.
 */
public final class SetupTeamVaultSuccessViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final int invitedColleaguesCount;
    private final List sharedEntities;

    public SetupTeamVaultSuccessViewModelFactory(int invitedColleaguesCount, List sharedEntities) {
        // A null list fails here, at construction, rather than later inside the view model.
        Intrinsics.checkNotNullParameter(sharedEntities, "sharedEntities");
        this.invitedColleaguesCount = invitedColleaguesCount;
        this.sharedEntities = sharedEntities;
    }

    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom also accepts a request for a supertype of this view model, and that
        // request still gets this view model.
        if (modelClass.isAssignableFrom(SetupTeamVaultSuccessViewModel.class)) {
            return new SetupTeamVaultSuccessViewModel(this.invitedColleaguesCount, this.sharedEntities);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: modelClass: " + modelClass.getName());
    }
}
