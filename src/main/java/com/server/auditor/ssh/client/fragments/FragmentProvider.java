/*
 * Returns the fragment it was built with on every call, so SetupTeamVaultSuccessScreen can name
 * itself as its own view model store owner.
 */
package com.server.auditor.ssh.client.fragments;

import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public FragmentProvider(Fragment $fragment) {
        super(0);
        this.fragment = $fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
