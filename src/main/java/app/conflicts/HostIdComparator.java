/*
 * Orders HostWithTagsModel values by database id, ascending, using Kotlin's compareValues, so a
 * null id sorts before any number.
 */
package app.conflicts;

import com.server.auditor.ssh.client.models.vaults.HostWithTagsModel;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class HostIdComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((HostWithTagsModel) a).getIdInDatabase(), ((HostWithTagsModel) b).getIdInDatabase());
    }
}
