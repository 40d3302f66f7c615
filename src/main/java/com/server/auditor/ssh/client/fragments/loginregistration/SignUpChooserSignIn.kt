package com.server.auditor.ssh.client.fragments.loginregistration

import android.content.Intent
import app.inappmessage.GoogleSignInHelper
import com.google.android.gms.auth.api.signin.GoogleSignInClient

// The sign-up chooser's names for the Google sign-in helper's calls.

/** A new sign-in starts signed out of Firebase. */
internal fun GoogleSignInHelper.start() = signOut()

internal fun GoogleSignInHelper.getGoogleSignInClient(): GoogleSignInClient = signInClient

internal fun GoogleSignInHelper.handleIntent(intent: Intent) = handleSignInResult(intent)
