package com.server.auditor.ssh.client.models;

import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

/**
 * A snippet as a session runs it: its script, its variables' structure and whether the script is
 * run (sent with a carriage return) or only typed.
 */
public class SnippetItem {
    private final String title;
    private String script;
    private final long id;
    private final Long packageId;
    private final String scriptStructure;
    private final long remoteId;
    private boolean isShared;
    private boolean execute;
    private VaultKeyId vaultKeyId;

    public SnippetItem(String title, String script, long id, Long packageId, String scriptStructure,
                       long remoteId) {
        this.title = title;
        this.script = script;
        this.id = id;
        this.packageId = packageId;
        this.scriptStructure = scriptStructure;
        this.remoteId = remoteId;
    }

    /**
     * A snippet of a vault, by the id of the vault's key.
     */
    public SnippetItem(String title, String script, long id, Long packageId, String scriptStructure,
                       Long remoteId, VaultKeyId vaultKeyId) {
        this(title, script, id, packageId, scriptStructure, remoteId == null ? 0 : remoteId);
        this.vaultKeyId = vaultKeyId;
    }

    public VaultKeyId getVaultKeyId() {
        return vaultKeyId;
    }

    public SnippetItem(SnippetDBModel snippet) {
        this(snippet.getTitle(), snippet.getExpression(), snippet.getIdInDatabase(), snippet.getPackageId(),
                snippet.getScriptStructure(), snippet.getIdOnServer());
        this.isShared = snippet.isShared();
    }

    public String getTitle() {
        return title;
    }

    public String getScript() {
        return script;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public long getId() {
        return id;
    }

    public Long getPackageId() {
        return packageId;
    }

    public String getScriptStructure() {
        return scriptStructure;
    }

    public long getRemoteId() {
        return remoteId;
    }

    public boolean isShared() {
        return isShared;
    }

    public boolean isExecute() {
        return execute;
    }

    public void setExecute(boolean execute) {
        this.execute = execute;
    }
}
