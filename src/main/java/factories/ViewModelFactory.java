/*
 * Supplies a single view model class, built from four values fixed at construction: a count, a
 * flag, a caller feature string and an email array held as a list. create checks the requested
 * class against that view model and hands it the stored values, or throws for any other class.
 */
package factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;

import com.server.auditor.ssh.client.viewmodels.SetupTeamVaultEntitiesToShareScreenViewModel;

/**
 * Builds the team vault setup's entities screen view model from the screen's navigation
 * arguments: the invited colleagues' count, the credentials mode, the feature that opened it and
 * the invited colleagues' addresses.
 */
public final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final int invitedColleaguesCount;
    private final boolean isSharedCredentials;
    private final String callerFeature;
    private final List<String> invitedColleaguesEmails;

    public ViewModelFactory(int invitedColleaguesCount, boolean isSharedCredentials, String callerFeature,
            String[] invitedColleaguesEmails) {
        this.invitedColleaguesCount = invitedColleaguesCount;
        this.isSharedCredentials = isSharedCredentials;
        this.callerFeature = callerFeature;
        // Arrays.asList wraps the array without copying it, so later writes to the caller's array
        // show in this list; a null array throws here.
        this.invitedColleaguesEmails = Arrays.asList(invitedColleaguesEmails);
    }

    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom also accepts a supertype, so asking for ViewModel.class itself still
        // yields this view model.
        if (modelClass.isAssignableFrom(SetupTeamVaultEntitiesToShareScreenViewModel.class)) {
            return new SetupTeamVaultEntitiesToShareScreenViewModel(this.invitedColleaguesCount, this.isSharedCredentials, this.callerFeature,
                    this.invitedColleaguesEmails);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: modelClass: " + modelClass.getName());
    }
}
