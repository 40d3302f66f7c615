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

    /** The same flag under the property name Kotlin callers use ({@code sshConfig.useMosh}). */
    public boolean getUseMosh() {
        return useMosh;
    }

    private String moshServerCommand;
    private String environmentVariables;
    private Proxy proxy;
    private Integer hostChainSessionId;
    private Boolean useAgentForwarding;
    private Boolean isPortForwarding = false;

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
     * Sets the SSH key of the identity; without an identity there is nothing to hold it.
     */
    public void setSshKey(SshKeyDBModel sshKey) {
        if (getIdentity() != null) {
            getIdentity().setSshKey(sshKey);
        }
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

    private Integer keepAlivePackages;
    private boolean strictCheckHostKey;
    private Integer timeout;
    private boolean useSshKey;

    public Integer getKeepAlivePackages() {
        return keepAlivePackages;
    }

    public void setKeepAlivePackages(Integer keepAlivePackages) {
        this.keepAlivePackages = keepAlivePackages;
    }

    public boolean isStrictCheckHostKey() {
        return strictCheckHostKey;
    }

    public void setStrictCheckHostKey(boolean strictCheckHostKey) {
        this.strictCheckHostKey = strictCheckHostKey;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

    public boolean isUseSshKey() {
        return useSshKey;
    }

    public void setUseSshKey(boolean useSshKey) {
        this.useSshKey = useSshKey;
    }

    /**
     * The config row of these settings; its proxy and startup snippet are the saved ones.
     */
    public com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel toDBModel() {
        com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel model =
                new com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel();
        model.setPort(getPort());
        model.setCharset(getCharset());
        model.setColorScheme(getColorScheme());
        model.setFontSize(getFontSize());
        model.setIsCursorBlink(isCursorBlink());
        model.setIsPortForwarding(Boolean.TRUE.equals(isPortForwarding));
        model.setKeepAlivePackages(keepAlivePackages);
        model.setStrictCheckHostKey(strictCheckHostKey);
        model.setTimeout(timeout);
        model.setUseSshKey(useSshKey);
        model.setUseMosh(useMosh);
        model.setMoshServerCommand(moshServerCommand);
        model.setUseAgentForwarding(Boolean.TRUE.equals(useAgentForwarding));
        model.setEnvironmentVariables(environmentVariables);
        model.setProxyId(proxy == null ? null : proxy.getId());
        model.setStartupSnippetId(getStartupSnippet() == null ? null : getStartupSnippet().getId());
        model.setIdentityId(getIdentity() == null ? null : getIdentity().getId());
        return model;
    }

    private transient InheritableProperty<String> moshServerCommandData = new InheritableProperty<>(this::getMoshServerCommand);

    /** The moshServerCommand with the group it came from. */
    public InheritableProperty<String> getMoshServerCommandData() {
        return moshServerCommandData;
    }

    /** Sets the moshServerCommand taken from the group with this title. */
    public void setMoshServerCommandAndSource(String moshServerCommand, String sourceName) {
        setMoshServerCommand(moshServerCommand);
        moshServerCommandData.setSourceName(sourceName);
    }

    private transient InheritableProperty<Proxy> proxyData = new InheritableProperty<>(this::getProxy);

    /** The proxy with the group it came from. */
    public InheritableProperty<Proxy> getProxyData() {
        return proxyData;
    }

    /** Sets the proxy taken from the group with this title. */
    public void setProxyAndSource(Proxy proxy, String sourceName) {
        setProxy(proxy);
        proxyData.setSourceName(sourceName);
    }

    private transient InheritableProperty<String> environmentVariablesData = new InheritableProperty<>(this::getEnvironmentVariables);

    /** The environmentVariables with the group it came from. */
    public InheritableProperty<String> getEnvironmentVariablesData() {
        return environmentVariablesData;
    }

    /** Sets the environmentVariables taken from the group with this title. */
    public void setEnvironmentVariablesAndSource(String environmentVariables, String sourceName) {
        setEnvironmentVariables(environmentVariables);
        environmentVariablesData.setSourceName(sourceName);
    }

    private transient InheritableProperty<Boolean> useAgentForwardingData = new InheritableProperty<>(this::isUseAgentForwarding);

    /** The useAgentForwarding with the group it came from. */
    public InheritableProperty<Boolean> getUseAgentForwardingData() {
        return useAgentForwardingData;
    }

    /** Sets the useAgentForwarding taken from the group with this title. */
    public void setUseAgentForwardingAndSource(Boolean useAgentForwarding, String sourceName) {
        setUseAgentForwarding(useAgentForwarding);
        useAgentForwardingData.setSourceName(sourceName);
    }

    @Override
    protected ConnectionProperties copyProperties() {
        SshProperties copy = (SshProperties) super.copyProperties();
        copy.moshServerCommandData = moshServerCommandData.copyFor(copy::getMoshServerCommand);
        copy.proxyData = proxyData.copyFor(copy::getProxy);
        copy.environmentVariablesData = environmentVariablesData.copyFor(copy::getEnvironmentVariables);
        copy.useAgentForwardingData = useAgentForwardingData.copyFor(copy::isUseAgentForwarding);
        return copy;
    }
}
