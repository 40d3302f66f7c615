/*
 * Opens the sign-in screen for a result and, when that screen closes with result code 1 or 2,
 * starts the navigation container activity with the "accountFlow" action. The result launcher is
 * registered once in the constructor against the main activity. Every result then goes through
 * handleResult to handleResultCode, which alone decides whether to navigate.
 */
package app.launch;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity;
import com.server.auditor.ssh.client.fragments.loginregistration.SignInChooserScreenArgs;
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity;
import com.server.auditor.ssh.client.navigation.MainActivity;

import androidx.activity.result.ActivityResultLauncher;

public final class AccountFlowLauncher {

    private final MainActivity mainActivity;
    private final ActivityResultLauncher<Intent> launcher;

    public AccountFlowLauncher(MainActivity mainActivity) {
        Intrinsics.checkNotNullParameter(mainActivity, "mainActivity");
        this.mainActivity = mainActivity;
        // Registration has to happen here, while the activity is being set up, because the
        // activity result API rejects registration once the activity has started.
        this.launcher = mainActivity.registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                result -> handleResult(this, result)
        );
    }

    private static final void handleResult(AccountFlowLauncher accountFlowLauncher, ActivityResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        accountFlowLauncher.handleResultCode(result.getResultCode());
    }

    private final void handleResultCode(int resultCode) {
        // Any other code is ignored and nothing opens, for example a cancelled screen (0) or the
        // platform's standard OK value (-1).
        if (resultCode != 1 && resultCode != 2) {
            return;
        }
        Intent intent = new Intent(this.mainActivity, FragmentNavigationContainerActivity.class);
        intent.setAction("accountFlow");
        this.mainActivity.startActivity(intent);
    }

    public final void openLogin() {
        Intent intent = new Intent(this.mainActivity, LoginActivity.class);
        intent.setAction("loginFlowAction");
        // If a login activity is already in the task, the activities above it are removed instead
        // of a second copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The screen arguments travel as a bundle of extras so the sign-in chooser can rebuild
        // them on its side.
        intent.putExtras(new SignInChooserScreenArgs.Builder(110, true, true).build().toBundle());
        this.launcher.launch(intent);
    }
}
