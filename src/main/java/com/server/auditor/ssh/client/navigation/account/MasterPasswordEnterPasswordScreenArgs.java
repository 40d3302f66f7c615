/*
 * Reads the password step's single argument back out of a navigation Bundle. fromBundle is the
 * only way to build an instance, and it rejects a bundle without the model, so
 * getAuthenticationModel never returns null.
 */
package com.server.auditor.ssh.client.navigation.account;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.server.auditor.ssh.client.models.account.AuthenticationModel;

/** The master password's password step's argument: the account's authentication model. */
public final class MasterPasswordEnterPasswordScreenArgs implements NavArgs {
  private final AuthenticationModel authenticationModel;

  private MasterPasswordEnterPasswordScreenArgs(AuthenticationModel authenticationModel) {
    this.authenticationModel = authenticationModel;
  }

  /** Read by navArgs(); the authentication model is required. */
  @NonNull
  public static MasterPasswordEnterPasswordScreenArgs fromBundle(@NonNull Bundle bundle) {
    // The bundle needs the app's class loader to rebuild the Parcelable, since its default loader
    // may not know AuthenticationModel.
    bundle.setClassLoader(MasterPasswordEnterPasswordScreenArgs.class.getClassLoader());
    AuthenticationModel authenticationModel = (AuthenticationModel) bundle.<Parcelable>getParcelable("authenticationModel");
    if (authenticationModel == null) {
      throw new IllegalArgumentException("Required argument \"authenticationModel\" is missing or null");
    }
    return new MasterPasswordEnterPasswordScreenArgs(authenticationModel);
  }

  @NonNull
  public AuthenticationModel getAuthenticationModel() {
    return authenticationModel;
  }
}
