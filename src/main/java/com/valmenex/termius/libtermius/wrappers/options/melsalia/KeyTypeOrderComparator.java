package com.valmenex.termius.libtermius.wrappers.options.melsalia;

import com.server.auditor.ssh.client.sshid.SshIdAuthData;

import java.util.Comparator;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;

// Orders auth data by the position of its key type in the given list
public final class KeyTypeOrderComparator<T> implements Comparator {
    /**
     * Holds the key types in the order they should sort.
     */
    final List keyTypesOrder;

    public KeyTypeOrderComparator(List list) {
        this.keyTypesOrder = list;
    }

    @Override
    public final int compare(Object first, Object second) {
        // The sort is stable, so keys with equal rank keep their original order.
        return ComparisonsKt.compareValues(Integer.valueOf(rank(((SshIdAuthData) first).getKeyType())), Integer.valueOf(rank(((SshIdAuthData) second).getKeyType())));
    }

    // Key types missing from the order list sort after all listed ones.
    private int rank(Object keyType) {
        int index = this.keyTypesOrder.indexOf(keyType);
        return index < 0 ? Integer.MAX_VALUE : index;
    }
}
