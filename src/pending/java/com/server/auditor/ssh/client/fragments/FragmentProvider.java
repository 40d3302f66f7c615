package com.server.auditor.ssh.client.fragments;

import androidx.fragment.app.Fragment;

import aw.u_2;

/**
 * Gives back the fragment it holds, which is used as the view model store owner.
 */
public final class FragmentProvider extends u_2 implements zv.a_2 {
    final Fragment fragment;

    public FragmentProvider(Fragment $fragment) {
        super(0);
        this.fragment = $fragment;
    }

    @Override
    public final Fragment a() {
        return this.fragment;
    }
}
