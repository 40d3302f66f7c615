package com.server.auditor.ssh.client.navigation.totp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.account.AuthenticationModel;

/**
 * The two-factor code step's way on: to the verification by email, with the account and the
 * password in its hex form.
 */
public abstract class LoginRequireTwoFactorCodeDirections {
  @NonNull
  public static NavDirections actionLoginRequireTwoFactorCodeToVerificationByEmailScreen(
      @NonNull AuthenticationModel authenticationModel, @NonNull String encodedPasswordHex) {
    Bundle arguments = new Bundle();
    arguments.putParcelable("authenticationModel", authenticationModel);
    arguments.putString("encodedPasswordHex", encodedPasswordHex);
    return new NavDirections() {
      @Override
      public int getActionId() {
        return R.id.action_loginRequireTwoFactorCode_to_verificationByEmailScreen;
      }

      @NonNull
      @Override
      public Bundle getArguments() {
        return arguments;
      }
    };
  }
}
