/*
 * Returns a fragment's arguments Bundle on demand for NavArgsLazy. If the fragment has no
 * arguments, invoke throws IllegalStateException naming the fragment instead of returning null.
 */
package com.server.auditor.ssh.client.fragments;

import kotlin.jvm.functions.Function0;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class FragmentArgumentsProvider implements Function0 {
    final Fragment fragment;

    public FragmentArgumentsProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }

        return args;
    }
}
