/*
 * Callback passed when KnownHostInfoFragment is hosted in Compose: invoke casts its argument to
 * Fragment, does nothing with it and returns Unit; a non-Fragment argument throws
 * ClassCastException.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.knownhosts;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class NoOpFragmentCallback extends Lambda implements Function1 {
   public static final NoOpFragmentCallback INSTANCE = new NoOpFragmentCallback();

   public NoOpFragmentCallback() {
      super(1);
   }

   public final void handleFragment(Fragment fragment) {
   }

   @Override
   public Object invoke(Object o) {
      this.handleFragment((Fragment) o);
      return Unit.INSTANCE;
   }
}
