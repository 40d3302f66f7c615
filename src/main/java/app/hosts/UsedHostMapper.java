/*
 * Turns last-connection database rows into UsedHost objects, one per row and in the same order.
 * The static map method is a shortcut to the companion's toUsedHosts, which does the work.
 */
package app.hosts;

import app.hosts.model.LastConnectionDbModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.models.UsedHost;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class UsedHostMapper {

    public static final Companion Companion = new Companion(null);

    public static List<UsedHost> map(List<? extends LastConnectionDbModel> lastConnections) {
        return Companion.toUsedHosts(lastConnections);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        public final List<UsedHost> toUsedHosts(List<? extends LastConnectionDbModel> lastConnections) {
            Intrinsics.checkNotNullParameter(lastConnections, "lastConnections");

            // Pre-sized to the input size; the fallback of 10 applies only to iterables that are
            // not a Collection, which a List always is. An empty input yields an empty list.
            Collection result = new ArrayList(CollectionsKt.collectionSizeOrDefault(lastConnections, 10));

            for (LastConnectionDbModel lastConnection : lastConnections) {
                result.add(new UsedHost(lastConnection));
            }

            return (List) result;
        }
    }
}
