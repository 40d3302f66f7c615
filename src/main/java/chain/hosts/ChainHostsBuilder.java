/*
 * Builds the ordered jump-host chain for a host or a group from stored chain records. A host's
 * chain comes from its own SSH config, or else from the nearest group up its parents whose SSH
 * config has a record. Each host in that chain is then expanded the same way, depth first. Each
 * public build resets the shared zennoLia and fullChain and returns fullChain itself, so builds on
 * one instance must not overlap.
 */
package chain.hosts;

import kotlin.jvm.internal.Intrinsics;

import app.sync.HostMapper2;

import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.models.ChainingHost;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.properties.ConnectionProperties;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ChainHostsBuilder {

  public static final int STABILITY = 8;

  private final HostMapper2 hostsRepository;
  private final GroupDBAdapter groupAdapter;
  private final ChainHostsDBAdapter chainHostsAdapter;

  /**
   * zennoLia records hosts already expanded, so no host is expanded twice; fullChain collects the
   * output.
   */
  private ChainingHost zennoLia;
  private ChainingHost fullChain;

  private final Callback callback;

  public interface Callback {
    void onChainFound(ChainingHost chainingHost);

    void onChainDidNotSet();
  }

  public ChainHostsBuilder(HostMapper2 hostsDBRepository,
      GroupDBAdapter groupDBRepository,
      ChainHostsDBAdapter chainHostsRepository,
      Callback callback) {
    Intrinsics.checkNotNullParameter(hostsDBRepository, "hostsDBRepository");
    Intrinsics.checkNotNullParameter(groupDBRepository, "groupDBRepository");
    Intrinsics.checkNotNullParameter(chainHostsRepository, "chainHostsRepository");
    Intrinsics.checkNotNullParameter(callback, "callback");

    this.hostsRepository = hostsDBRepository;
    this.groupAdapter = groupDBRepository;
    this.chainHostsAdapter = chainHostsRepository;
    this.callback = callback;

    this.zennoLia = new ChainingHost();
    this.fullChain = new ChainingHost();
  }
  /**
   * Returns null for a null id or for an id with no stored group; otherwise it carries the walk on
   * through chainFromGroup, up to the root group.
   */
  private ChainingHost chainFromGroupId(Long groupId) {
    if (groupId == null) {
      return null;
    }
    GroupDBModel group = this.groupAdapter.getItemByLocalId(groupId);
    return group != null ? this.chainFromGroup(group) : null;
  }

  /**
   * Marks the host as expanded before recursing, so appendChain does not expand it again.
   */
  private void addHostToChain(Host host) {
    this.zennoLia.getHostList().add(host);
    ChainingHost chain = this.chainForHost(host);
    if (chain != null) {
      this.appendChain(chain);
    }
  }

  /**
   * The host's own SSH config wins; the group chain is used only when the config yields no record.
   */
  private ChainingHost chainForHost(Host host) {
    ChainingHost sshChain = this.chainFromSshConfig(host);
    if (sshChain == null) {
      sshChain = this.chainFromGroup(host.getGroup());
    }
    return sshChain;
  }

  /**
   * Climbs parent groups until one has an SSH config id with a stored record. A group without a
   * config id or without a record defers to its parent, and running out of parents gives null.
   */
  private ChainingHost chainFromGroup(GroupDBModel group) {
    if (group == null) {
      return null;
    }
    Long groupSshConfigId = group.getSshConfigId();
    if (groupSshConfigId == null) {
      return this.chainFromGroupId(group.getParentGroupId());
    }
    ChainingHost chainModel = this.chainHostsAdapter.getZennoLiaAppModelByConfigId(groupSshConfigId);
    if (chainModel == null) {
      return this.chainFromGroupId(group.getParentGroupId());
    }
    return chainModel;
  }

  private ChainingHost chainFromSshConfig(Host host) {
    ConnectionProperties sshProperties = host.getSshProperties();
    Long connectionConfigId = sshProperties != null ? sshProperties.getDbId() : null;
    return connectionConfigId != null ? this.chainHostsAdapter.getZennoLiaAppModelByConfigId(connectionConfigId) : null;
  }

  /**
   * Appends the source hosts in reverse order, and each host not yet expanded has its own chain
   * appended right after it. For example, chain [A, B] where B's chain is [C] yields [B, C, A].
   */
  private void appendChain(ChainingHost chainSource) {
    ArrayList chainList = new ArrayList<>();
    chainList.addAll(chainSource.getHostList());
    CollectionsKt.reverse(chainList);

    for (Host host : (ArrayList<Host>) chainList) {
      this.fullChain.getHostList().add(host);
      if (!this.zennoLia.getHostList().contains(host)) {
        this.addHostToChain(host);
      }
    }

  }

  /**
   * LinkedHashSet keeps the first occurrence of each host in its current order, so [A, B, A, H]
   * becomes [A, B, H].
   */
  private void removeDuplicates() {
    List<Host> hostList = this.fullChain.getHostList();
    AbstractCollection uniqueHosts = new LinkedHashSet<>();
    uniqueHosts.addAll(hostList);
    this.fullChain.getHostList().clear();
    this.fullChain.getHostList().addAll(uniqueHosts);
  }

  /**
   * At size 0 the index is -1 and remove throws IndexOutOfBoundsException.
   */
  private  void removeLast() {
    this.fullChain.getHostList().remove(this.fullChain.getHostList().size() - 1);
  }

  private void reset() {
    this.zennoLia = new ChainingHost();
    this.fullChain = new ChainingHost();
  }

  public final ChainingHost buildChainForHost(long hostId, boolean includeHost) {
    this.reset();
    Host host = this.hostsRepository.getHostById(hostId);
    if (host == null) {
      return null;
    }

    ChainingHost chainingHost = this.chainForHost(host);
    if (chainingHost == null) {
      return null;
    }
    else {
      this.appendChain(chainingHost);
      // Given H's chain [A, B] with B's chain [C], appendChain gives [B, C, A]. Inserting H gives
      // [H, B, C, A], and reversing gives [A, C, B, H], so the target comes last.
      this.fullChain.getHostList().add(0, host);
      List<Host> hostList = this.fullChain.getHostList();
      if (hostList != null) {
        CollectionsKt.reverse(hostList);
      }

      this.removeDuplicates();

      List<Host> hostList1 = this.fullChain.getHostList();
      Intrinsics.checkNotNullExpressionValue(hostList1, "getHostList(...)");
      // The target was inserted, so it is always found, and the list ends with its first
      // occurrence. With includeHost false, removeLast then drops the target: [A, C, B, H] becomes
      // [A, C, B].
      this.truncateChainAt(hostList1, host);
      if (!includeHost) {
        this.removeLast();
      }

      return this.fullChain;
    }
  }

  /**
   * Keeps items 0 through the first index of host; if host were absent, fullChain would end up
   * empty.
   */
  private void truncateChainAt(List list, Host host) {
    ArrayList truncated = new ArrayList<>();
    int index = list.indexOf(host);
    if (index >= 0) {
      int item = 0;

      while(true) {
        truncated.add(list.get(item));
        if (item == index) {
          break;
        }

        ++item;
      }
    }

    this.fullChain.getHostList().clear();
    this.fullChain.getHostList().addAll(truncated);
  }

  /**
   * Uses the same expansion, starting from the group's chain, with no truncation. It returns null
   * when the group is missing or when no group up its parents has a record.
   */
  public final ChainingHost buildChainForGroup(long groupId) {
    this.reset();
    GroupDBModel group = this.groupAdapter.getItemByLocalId(groupId);
    ChainingHost zennoLia = this.chainFromGroup(group);
    if (zennoLia == null) return null;
    this.appendChain(zennoLia);

    List<Host> hosts = this.fullChain.getHostList();
    if (hosts != null) {
      CollectionsKt.reverse(hosts);
    }

    this.removeDuplicates();
    return this.fullChain;
  }
}
