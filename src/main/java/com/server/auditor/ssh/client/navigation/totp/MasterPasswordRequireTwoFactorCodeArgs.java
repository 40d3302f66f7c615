package com.server.auditor.ssh.client.navigation.totp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.server.auditor.ssh.client.models.account.EmailAuthentication;

/**
 * The master password's two-factor code step's arguments, as the password step's action
 * (MasterPasswordDirections.actionToRequireTwoFactorCode) puts them into its bundle: the account
 * and the password in the hex form the sign-in takes.
 */
public final class MasterPasswordRequireTwoFactorCodeArgs implements NavArgs {
  private final EmailAuthentication emailAuthentication;
  private final String encodedPasswordHex;

  private MasterPasswordRequireTwoFactorCodeArgs(EmailAuthentication emailAuthentication, String encodedPasswordHex) {
    this.emailAuthentication = emailAuthentication;
    this.encodedPasswordHex = encodedPasswordHex;
  }

  /** Read by navArgs(); both arguments are required. */
  @NonNull
  public static MasterPasswordRequireTwoFactorCodeArgs fromBundle(@NonNull Bundle bundle) {
    bundle.setClassLoader(MasterPasswordRequireTwoFactorCodeArgs.class.getClassLoader());
    EmailAuthentication emailAuthentication = (EmailAuthentication) bundle.<Parcelable>getParcelable("authenticationModel");
    if (emailAuthentication == null) {
      throw new IllegalArgumentException("Argument \"authenticationModel\" is missing or null.");
    }
    String encodedPasswordHex = bundle.getString("encodedPassword");
    if (encodedPasswordHex == null) {
      throw new IllegalArgumentException("Argument \"encodedPassword\" is missing or null.");
    }
    return new MasterPasswordRequireTwoFactorCodeArgs(emailAuthentication, encodedPasswordHex);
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
