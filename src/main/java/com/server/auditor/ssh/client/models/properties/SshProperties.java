package com.server.auditor.ssh.client.models.properties;

import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.models.proxy.Proxy;

/**
 * The SSH settings of a connection.
 */
public class SshProperties extends ConnectionRemoteProperties {
    private boolean useMosh;

    public SshProperties() {
    }

    /**
     * The SSH settings as a host's SSH config row gives them.
     */
    public SshProperties(Integer port, String colorScheme, Integer fontSize, String charset, Identity identity,
                         Long dbId, SnippetItem startupSnippet, Proxy proxy, Boolean useMosh,
                         String moshServerCommand, String environmentVariables, Boolean useAgentForwarding) {
        setPort(port);
        setColorScheme(colorScheme);
        setFontSize(fontSize);
        setCharset(charset);
        setIdentity(identity);
        setDbId(dbId);
        setStartupSnippet(startupSnippet);
        this.proxy = proxy;
        this.useMosh = Boolean.TRUE.equals(useMosh);
        this.moshServerCommand = moshServerCommand;
        this.environmentVariables = environmentVariables;
        this.useAgentForwarding = useAgentForwarding;
    }

    public boolean isUseMosh() {
        return useMosh;
    }

    public void setUseMosh(boolean useMosh) {
        this.useMosh = useMosh;
    }

    private String moshServerCommand;
    private String environmentVariables;
    private Proxy proxy;
    private Integer hostChainSessionId;
    private Boolean useAgentForwarding;
    private Boolean isPortForwarding;

    public String getMoshServerCommand() {
        return moshServerCommand;
    }

    public void setMoshServerCommand(String moshServerCommand) {
        this.moshServerCommand = moshServerCommand;
    }

    /**
     * The environment variables as a JSON object of names and values.
     */
    public String getEnvironmentVariables() {
        return environmentVariables;
    }

    public void setEnvironmentVariables(String environmentVariables) {
        this.environmentVariables = environmentVariables;
    }

    public Proxy getProxy() {
        return proxy;
    }

    public void setProxy(Proxy proxy) {
        this.proxy = proxy;
    }

    /**
     * The id of the host chain session this connection is reached through, or null.
     */
    public Integer getHostChainSessionId() {
        return hostChainSessionId;
    }

    public void setHostChainSessionId(Integer hostChainSessionId) {
        this.hostChainSessionId = hostChainSessionId;
    }

    public Boolean isUseAgentForwarding() {
        return useAgentForwarding;
    }

    public void setUseAgentForwarding(Boolean useAgentForwarding) {
        this.useAgentForwarding = useAgentForwarding;
    }

    public Boolean isIsPortForwarding() {
        return isPortForwarding;
    }

    public void setIsPortForwarding(Boolean isPortForwarding) {
        this.isPortForwarding = isPortForwarding;
    }

    /**
     * The SSH key of the identity, or null.
     */
    public SshKeyDBModel getSshKey() {
        return getIdentity() == null ? null : getIdentity().getSshKey();
    }

    /**
     * The password of the identity, or null.
     */
    public String getPassword() {
        return getIdentity() == null ? null : getIdentity().getPassword();
    }

    public SshProperties copy() {
        return (SshProperties) copyProperties();
    }
}
