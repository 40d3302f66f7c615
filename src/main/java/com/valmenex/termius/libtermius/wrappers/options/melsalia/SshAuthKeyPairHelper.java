/*
 * Narrows a list of SSH ID auth data for a retry. Entries whose public key is in the failed list
 * are removed first. The user's selection is then applied by position within that shortened list,
 * not within the original list. The companion holds no state, so both public methods are pure
 * functions of their arguments.
 */
package com.valmenex.termius.libtermius.wrappers.options.melsalia;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.valmenex.termius.libtermius.SshAuthKeyPair;
import com.server.auditor.ssh.client.sshid.SshIdAuthData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SshAuthKeyPairHelper {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * An empty selection keeps every key pair. Otherwise the positions are kept in list order:
         * for [A, B, C] with selection [0, 2], the result is [A, C]. Out-of-range or repeated
         * indexes add nothing.
         */
        private final List<SshAuthKeyPair> getKeyPairsSelectedByUser(List<SshAuthKeyPair> keyPairs, List<Long> indexesOfSelectedKeys) {
            if (indexesOfSelectedKeys.isEmpty()) {
                return keyPairs;
            }
            int index = 0;
            ArrayList selectedKeyPairs = new ArrayList();
            for (Object keyPair : keyPairs) {
                int nextIndex = index + 1;
                // The index can only go negative after an int overflow, which throws instead of
                // wrapping around.
                if (index >= 0) {
                    // The index is widened to Long because the selection holds Long values; an
                    // Integer would never be equal to them.
                    if (indexesOfSelectedKeys.contains(Long.valueOf((long) index))) {
                        selectedKeyPairs.add(keyPair);
                    }
                    index = nextIndex;
                } else {
                    CollectionsKt.throwIndexOverflow();
                }
            }
            return selectedKeyPairs;
        }

        private final List<SshAuthKeyPair> getRemainingKeyPairs(List<SshIdAuthData> initialMelsaLiaAuthData, List<String> failedPublicKeys) {
            ArrayList remainingAuthData = new ArrayList();
            Iterator<SshIdAuthData> it = initialMelsaLiaAuthData.iterator();
            while (true) {
                boolean hasNext = it.hasNext();
                if (!hasNext) {
                    break;
                }
                SshIdAuthData next = it.next();
                // Public keys must be exactly equal strings for an entry to be dropped.
                if (!failedPublicKeys.contains(next.getSshAuthKeyPair().getPublicKey())) {
                    remainingAuthData.add(next);
                }
            }
            ArrayList remainingKeyPairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(remainingAuthData, 10));
            Iterator authDataIterator = remainingAuthData.iterator();
            while (authDataIterator.hasNext()) {
                Object authData = authDataIterator.next();
                remainingKeyPairs.add(((SshIdAuthData) authData).getSshAuthKeyPair());
            }
            return remainingKeyPairs;
        }

        /**
         * For example, with initial [A, B, C], B's key failed, and selection [1], the remaining
         * list is [A, C] and the result is [C].
         */
        public final List<SshAuthKeyPair> filterMelsaLiaAuthData(List<SshIdAuthData> initialMelsaLiaAuthData, List<String> failedPublicKeys, List<Long> selectedKeysToRetryMelsaLia) {
            Intrinsics.checkNotNullParameter(initialMelsaLiaAuthData, "initialMelsaLiaAuthData");
            Intrinsics.checkNotNullParameter(failedPublicKeys, "failedPublicKeys");
            Intrinsics.checkNotNullParameter(selectedKeysToRetryMelsaLia, "selectedKeysToRetryMelsaLia");
            return getKeyPairsSelectedByUser(getRemainingKeyPairs(initialMelsaLiaAuthData, failedPublicKeys), selectedKeysToRetryMelsaLia);
        }

        /**
         * Applies the same failed-key filter as above, but keeps the whole SshIdAuthData entries
         * and ignores any selection.
         */
        public final List<SshIdAuthData> getRemainingMelsaLiaAuthData(List<SshIdAuthData> initialMelsaLiaAuthData, List<String> failedPublicKeys) {
            Intrinsics.checkNotNullParameter(initialMelsaLiaAuthData, "initialMelsaLiaAuthData");
            Intrinsics.checkNotNullParameter(failedPublicKeys, "failedPublicKeys");
            ArrayList remainingAuthData = new ArrayList();
            Iterator<SshIdAuthData> it = initialMelsaLiaAuthData.iterator();
            while (true) {
                boolean hasNext = it.hasNext();
                if (hasNext) {
                    SshIdAuthData next = it.next();
                    if (!failedPublicKeys.contains(next.getSshAuthKeyPair().getPublicKey())) {
                        remainingAuthData.add(next);
                    }
                } else {
                    return remainingAuthData;
                }
            }
        }
    }
}
