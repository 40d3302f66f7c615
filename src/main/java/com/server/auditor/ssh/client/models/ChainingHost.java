package com.server.auditor.ssh.client.models;

import java.util.ArrayList;
import java.util.List;

/**
 * The jump hosts a host is reached through, in the order they are connected, with the SSH config
 * they are saved for.
 */
public class ChainingHost {
    private Long sshConfigId;
    private List<Host> hostList = new ArrayList<>();

    public ChainingHost() {
    }

    public ChainingHost(ChainingHost chainingHost) {
        this.sshConfigId = chainingHost.sshConfigId;
        this.hostList = new ArrayList<>(chainingHost.hostList);
    }

    public ChainingHost(Long sshConfigId, List<Host> hostList) {
        this.sshConfigId = sshConfigId;
        this.hostList = hostList;
    }

    /** The saved jump chain with its hosts read in their order (hosts that are gone are left out). */
    public ChainingHost(com.server.auditor.ssh.client.database.models.ChainHostsDBModel chain) {
        this(app.di.ServiceContainer.getInstance().getChainHostsDBAdapter()
                .getZennoLiaAppModelByConfigId(chain.getSshConfigId()));
    }

    public Long getSshConfigId() {
        return sshConfigId;
    }

    public void setSshConfigId(Long sshConfigId) {
        this.sshConfigId = sshConfigId;
    }

    public List<Host> getHostList() {
        return hostList;
    }

    public void setHostList(List<Host> hostList) {
        this.hostList = hostList;
    }
}
