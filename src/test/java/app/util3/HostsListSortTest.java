/*
 * Builds a few hosts and groups in memory, sorts them with the comparators handed out by the
 * SortComparators companion, and compares the resulting order with a fixed expectation. Hosts are
 * compared by id and groups by the objects themselves.
 */
package app.util3;

import static org.junit.Assert.assertEquals;

import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.models.Host;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Hosts and groups list: the sort orders the list offers.
 */
public class HostsListSortTest {

    /**
     * A host carrying only the id, alias, address and update time that the sort cases vary; the
     * other fields keep their defaults.
     */
    private static Host host(long id, String alias, String address, String updatedAt) {
        Host host = new Host();
        host.setId(id);
        host.setAlias(alias);
        host.setHost(address);
        host.setUpdatedAt(updatedAt);
        return host;
    }

    /**
     * Reduces a sorted list to its ids in order, so a single list equality checks the whole order.
     */
    private static List<Long> ids(List<Host> hosts) {
        List<Long> ids = new ArrayList<>();
        for (Host host : hosts) {
            ids.add(host.getId());
        }
        return ids;
    }

    @Test
    public void hostsSortByAliasOrAddressIgnoringCase() {
        List<Host> hosts = new ArrayList<>(List.of(
                host(1, "web", "10.0.0.1", null),
                host(2, "", "Alpha.example.com", null),
                host(3, "db", "10.0.0.2", null)));
        hosts.sort(SortComparators.Companion.hostsByAliasAscending());
        // The host with an empty alias and the address Alpha.example.com must come first, then db,
        // then web.
        assertEquals(List.of(2L, 3L, 1L), ids(hosts));
    }

    @Test
    public void hostsSortByLastUpdateNewestFirst() {
        List<Host> hosts = new ArrayList<>(List.of(
                host(1, "a", "h", "2024-01-01T10:00:00"),
                host(2, "b", "h", "2024-03-01T10:00:00"),
                host(3, "c", "h", null)));
        hosts.sort(SortComparators.Companion.hostsByUpdatedDescending());
        // The newest timestamp comes first, and the host whose update time is null goes last.
        assertEquals(List.of(2L, 1L, 3L), ids(hosts));
    }

    @Test
    public void groupsSortByTitleIgnoringCase() {
        GroupDBModel prod = new GroupDBModel();
        prod.setTitle("prod");
        GroupDBModel dev = new GroupDBModel();
        dev.setTitle("Dev");
        List<GroupDBModel> groups = new ArrayList<>(List.of(prod, dev));
        groups.sort(SortComparators.Companion.groupTitleAscending());
        // List equality compares elements in order by the group objects, so Dev must come before
        // prod.
        assertEquals(List.of(dev, prod), groups);
    }
}
