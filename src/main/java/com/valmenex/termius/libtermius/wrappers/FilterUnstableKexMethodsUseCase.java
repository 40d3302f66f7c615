/*
 * Drops the four key exchange names in UNSTABLE_KEX_METHODS from an array of kex method names,
 * keeping the other entries in their original order.
 */
package com.valmenex.termius.libtermius.wrappers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FilterUnstableKexMethodsUseCase {

    private static final List<String> UNSTABLE_KEX_METHODS = CollectionsKt.listOf(
            "mlkem512-sha256",
            "mlkem768-sha256",
            "mlkem768x25519-sha256",
            "mlkem1024-sha384"
    );

    /**
     * Matching is by exact string, and duplicates of kept names stay. For example,
     * {"curve25519-sha256","mlkem768-sha256"} becomes {"curve25519-sha256"}, and an empty input
     * gives an empty array.
     */
    public final String[] invoke(String[] kexMethods) {
        Collection destination = new ArrayList();
        for (Object element : kexMethods) {
            if (!UNSTABLE_KEX_METHODS.contains( element)) {
                destination.add( element);
            }
        }

        return (String[]) destination.toArray(new String[0]);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public final static int $stable = 0;

    public static final Companion Companion = new Companion();
}
