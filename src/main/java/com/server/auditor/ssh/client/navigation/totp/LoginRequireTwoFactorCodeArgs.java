package com.server.auditor.ssh.client.navigation.totp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.server.auditor.ssh.client.models.account.EmailAuthentication;

/**
 * The two-factor code step's arguments, as the password step's action puts them into its bundle:
 * the account and the password in the hex form the sign-in takes.
 */
public final class LoginRequireTwoFactorCodeArgs implements NavArgs {
  private final EmailAuthentication emailAuthentication;
  private final String encodedPasswordHex;

  private LoginRequireTwoFactorCodeArgs(EmailAuthentication emailAuthentication, String encodedPasswordHex) {
    this.emailAuthentication = emailAuthentication;
    this.encodedPasswordHex = encodedPasswordHex;
  }

  /** Read by navArgs(); both arguments are required. */
  @NonNull
  public static LoginRequireTwoFactorCodeArgs fromBundle(@NonNull Bundle bundle) {
    bundle.setClassLoader(LoginRequireTwoFactorCodeArgs.class.getClassLoader());
    EmailAuthentication emailAuthentication = (EmailAuthentication) bundle.<Parcelable>getParcelable("emailAuthentication");
    if (emailAuthentication == null) {
      throw new IllegalArgumentException("Argument \"emailAuthentication\" is missing or null.");
    }
    String encodedPasswordHex = bundle.getString("encodedPasswordHex");
    if (encodedPasswordHex == null) {
      throw new IllegalArgumentException("Argument \"encodedPasswordHex\" is missing or null.");
    }
    return new LoginRequireTwoFactorCodeArgs(emailAuthentication, encodedPasswordHex);
  }

  @NonNull
  public EmailAuthentication getEmailAuthentication() {
    return emailAuthentication;
  }

  @NonNull
  public String getEncodedPasswordHex() {
    return encodedPasswordHex;
  }
}
