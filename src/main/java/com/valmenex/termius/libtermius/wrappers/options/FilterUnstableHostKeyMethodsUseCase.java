package com.valmenex.termius.libtermius.wrappers.options;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The host key methods offered to the server, less those the client holds back as unstable
 * (none at present); the input keeps its order and is not changed.
 */
public final class FilterUnstableHostKeyMethodsUseCase {

    private static final List<String> UNSTABLE_HOST_KEY_METHODS = Collections.emptyList();

    public String[] invoke(String[] hostKeyMethods) {
        List<String> kept = new ArrayList<>();
        for (String method : hostKeyMethods) {
            if (!UNSTABLE_HOST_KEY_METHODS.contains(method)) {
                kept.add(method);
            }
        }
        return kept.toArray(new String[0]);
    }
}
