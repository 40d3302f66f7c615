/*
 * Builds the two NavDirections the email step can follow. Each names an action id of the master
 * password flow graph, and that graph's destinations decide where navigation goes.
 */
package com.server.auditor.ssh.client.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.account.AuthenticationModel;

/** The actions leaving the master password's email step (res/navigation/master_password_flow). */
public final class MasterPasswordEnterEmailScreenDirections {

  private MasterPasswordEnterEmailScreenDirections() {
  }

  /** To the password step, with the account's authentication model. */
  @NonNull
  public static NavDirections actionMasterPasswordEnterEmailScreenToMasterPasswordEnterPasswordScreen(
      @NonNull AuthenticationModel authenticationModel) {
    // Checked up front, so a null model fails at this call rather than later, when navigation
    // reads the arguments.
    if (authenticationModel == null) {
      throw new IllegalArgumentException("Argument \"authenticationModel\" is marked as non-null but was passed a null value.");
    }
    return new NavDirections() {
      @Override
      public int getActionId() {
        return R.id.action_masterPasswordEnterEmailScreen_to_masterPasswordEnterPasswordScreen;
      }

      @NonNull
      @Override
      public Bundle getArguments() {
        // A new Bundle is made on each call, holding the captured model as a Parcelable under
        // "authenticationModel".
        Bundle bundle = new Bundle();
        bundle.putParcelable("authenticationModel", authenticationModel);
        return bundle;
      }
    };
  }

  /** To the logout confirmation. */
  @NonNull
  public static NavDirections actionMasterPasswordEnterEmailScreenToAccountLogoutFlow() {
    // Carries no arguments: the graph's accountLogoutFlow activity destination supplies
    // EXTRA_DESTINATION's default value, AccountLogoutFlow.
    return new ActionOnlyNavDirections(R.id.action_masterPasswordEnterEmailScreen_to_accountLogoutFlow);
  }
}
