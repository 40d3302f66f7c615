/*
 * Carries one snippet from the database, a vault or a parcel to the code that runs it in a
 * session. Every constructor chains to the six-argument one and then fills the fields it knows. A
 * database row adds sharing, vault key and the close-after-run default. The copy constructor takes
 * every field, and the parcel constructor reads the fields back in the order writeToParcel wrote
 * them. After construction only the script, package, sharing and execute flag can change, so a run
 * alters a copy made with the copy constructor.
 */
package com.server.auditor.ssh.client.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

/**
 * A snippet as a session runs it: its script, its variables' structure and whether the script is
 * run (sent with a carriage return) or only typed.
 */
public class SnippetItem implements Parcelable {
    private final String title;
    private String script;
    private final long id;
    private Long packageId;
    private final String scriptStructure;
    private final long remoteId;
    private boolean isShared;
    /**
     * Starts false in every constructor except the copy and parcel ones, so a snippet is only
     * typed until setExecute(true) is called.
     */
    private boolean execute;
    private VaultKeyId vaultKeyId;
    private boolean closeAfterRun;

    /**
     * Leaves isShared, execute and closeAfterRun false and vaultKeyId null; the other constructors
     * set them after chaining here.
     */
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
        // A snippet without a server id gets remoteId 0, since the field is a primitive long.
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
        this.vaultKeyId = snippet.getVaultKeyId();
        this.closeAfterRun = snippet.getCloseAfterRunDefault();
    }

    /** A copy to change for one run (its script) without changing the snippet it copies. */
    public SnippetItem(SnippetItem other) {
        this(other.title, other.script, other.id, other.packageId, other.scriptStructure, other.remoteId);
        this.isShared = other.isShared;
        this.execute = other.execute;
        this.vaultKeyId = other.vaultKeyId;
        this.closeAfterRun = other.closeAfterRun;
    }

    protected SnippetItem(Parcel in) {
        // Java evaluates the arguments left to right, so the reads follow the write order of
        // title, script, id, packageId, scriptStructure and remoteId; changing either side alone
        // shifts every later field.
        this(in.readString(), in.readString(), in.readLong(), (Long) in.readValue(Long.class.getClassLoader()),
                in.readString(), in.readLong());
        // Booleans travel as ints, 1 for true and 0 for false, in the same order writeToParcel
        // writes them.
        isShared = in.readInt() == 1;
        execute = in.readInt() == 1;
        // writeValue and readValue let a null vault key id, like a null package id, come back as
        // null.
        vaultKeyId = (VaultKeyId) in.readValue(VaultKeyId.class.getClassLoader());
        closeAfterRun = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(script);
        dest.writeLong(id);
        dest.writeValue(packageId);
        dest.writeString(scriptStructure);
        dest.writeLong(remoteId);
        dest.writeInt(isShared ? 1 : 0);
        dest.writeInt(execute ? 1 : 0);
        dest.writeValue(vaultKeyId);
        dest.writeInt(closeAfterRun ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild a SnippetItem from a parcel and to make arrays of it.
     */
    public static final Creator<SnippetItem> CREATOR = new Creator<SnippetItem>() {
        @Override
        public SnippetItem createFromParcel(Parcel in) {
            return new SnippetItem(in);
        }

        @Override
        public SnippetItem[] newArray(int size) {
            return new SnippetItem[size];
        }
    };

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

    /** The snippets list's duplicate puts the copy in the original's package. */
    public void setPackageId(Long packageId) {
        this.packageId = packageId;
    }

    public void setShared(boolean shared) {
        this.isShared = shared;
    }

    /** Whether the snippet's sessions close after it ran (the snippet's stored default). */
    public boolean isCloseAfterRun() {
        return closeAfterRun;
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

    /** The title as saved, empty for a snippet that has none. */
    public String getOriginTitle() {
        return title;
    }
}
