package com.server.auditor.ssh.client.navigation.totp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.account.AuthenticationModel;

/**
 * The master password's two-factor code step's way on: to the verification by email, with the
 * account and the password in its hex form.
 */
public abstract class MasterPasswordRequireTwoFactorCodeDirections {
  @NonNull
  public static NavDirections toEmailAuthentication(@NonNull AuthenticationModel authenticationModel,
      @NonNull String encodedPassword) {
    Bundle arguments = new Bundle();
    arguments.putParcelable("authenticationModel", authenticationModel);
    arguments.putString("encodedPassword", encodedPassword);
    return new NavDirections() {
      @Override
      public int getActionId() {
        return R.id.action_masterPasswordRequireTwoFactorCode_to_masterPasswordUnlockVerificationByEmailScreen;
      }

      @NonNull
      @Override
      public Bundle getArguments() {
        return arguments;
      }
    };
  }
}
