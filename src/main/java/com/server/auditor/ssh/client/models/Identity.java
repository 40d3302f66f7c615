package com.server.auditor.ssh.client.models;

import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.models.properties.InheritableProperty;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

/**
 * The credentials a connection signs in with: username, password, SSH key and key mode. A visible
 * identity is one saved in the keychain; an invisible one belongs to a single host.
 */
public class Identity extends Authentication implements android.os.Parcelable {
    private String username;
    private String password;
    private SshKeyDBModel sshKey;
    private String melsaLiaMode;
    private boolean visible;
    /** The group the identity comes from, as the config editors show it ("" when none). */
    private transient String groupTitle;

    public Identity() {
    }

    public Identity(String username, String password, SshKeyDBModel sshKey, boolean visible) {
        this.username = username;
        this.password = password;
        this.sshKey = sshKey;
        this.visible = visible;
    }

    private String title;
    private long idInDatabase;
    private VaultKeyId vaultKeyId;
    private boolean shared;

    /**
     * An identity as its database row gives it, with the key it signs in with.
     */
    public Identity(String title, String username, String password, SshKeyDBModel sshKey, long idInDatabase,
                    boolean visible, VaultKeyId vaultKeyId, String melsaLiaMode) {
        this(username, password, sshKey, visible);
        this.title = title;
        this.idInDatabase = idInDatabase;
        this.vaultKeyId = vaultKeyId;
        this.melsaLiaMode = melsaLiaMode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getIdInDatabase() {
        return idInDatabase;
    }

    public VaultKeyId getVaultKeyId() {
        return vaultKeyId;
    }

    public boolean isShared() {
        return shared;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public SshKeyDBModel getSshKey() {
        return sshKey;
    }

    public void setSshKey(SshKeyDBModel sshKey) {
        this.sshKey = sshKey;
    }

    public String getMelsaLiaMode() {
        return melsaLiaMode;
    }

    public void setMelsaLiaMode(String melsaLiaMode) {
        this.melsaLiaMode = melsaLiaMode;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    private boolean multiKey;

    public boolean isMultiKey() {
        return multiKey;
    }

    public void setMultiKey(boolean multiKey) {
        this.multiKey = multiKey;
    }

    /**
     * A copy holding the same key.
     */
    public Identity copy() {
        Identity copy = new Identity();
        copy.username = username;
        copy.password = password;
        copy.sshKey = sshKey;
        copy.melsaLiaMode = melsaLiaMode;
        copy.visible = visible;
        copy.multiKey = multiKey;
        copy.title = title;
        copy.idInDatabase = idInDatabase;
        copy.vaultKeyId = vaultKeyId;
        copy.shared = shared;
        copy.usernameData = usernameData.copyFor(copy::getUsername);
        copy.passwordData = passwordData.copyFor(copy::getPassword);
        copy.sshKeyData = sshKeyData.copyFor(copy::getSshKey);
        copy.melsaLiaModeData = melsaLiaModeData.copyFor(copy::getMelsaLiaMode);
        return copy;
    }

    /** The identity's local database id. */
    public long getId() {
        return idInDatabase;
    }

    /** How the identity signs in: with its key when it has one, else with its password. */
    public Type getType() {
        return sshKey != null ? Type.Key : Type.Password;
    }

    public enum Type {
        Password, Key
    }
    /** An identity travels in the connection flow's answers (a username typed at the prompt). */
    protected Identity(android.os.Parcel in) {
        username = in.readString();
        password = in.readString();
        sshKey = in.readParcelable(SshKeyDBModel.class.getClassLoader());
        melsaLiaMode = in.readString();
        visible = in.readByte() != 0;
        title = in.readString();
        idInDatabase = in.readLong();
        shared = in.readByte() != 0;
        Long vaultId = (Long) in.readValue(Long.class.getClassLoader());
        vaultKeyId = vaultId == null ? null : new VaultKeyId(vaultId);
        multiKey = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeString(password);
        dest.writeParcelable(sshKey, flags);
        dest.writeString(melsaLiaMode);
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeString(title);
        dest.writeLong(idInDatabase);
        dest.writeByte((byte) (shared ? 1 : 0));
        dest.writeValue(vaultKeyId == null ? null : vaultKeyId.getId());
        dest.writeByte((byte) (multiKey ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final android.os.Parcelable.Creator<Identity> CREATOR = new android.os.Parcelable.Creator<Identity>() {
        @Override
        public Identity createFromParcel(android.os.Parcel in) {
            return new Identity(in);
        }

        @Override
        public Identity[] newArray(int size) {
            return new Identity[size];
        }
    };

    public void setId(Long id) {
        this.idInDatabase = id == null ? 0 : id;
    }

    public void setVaultKeyId(VaultKeyId vaultKeyId) {
        this.vaultKeyId = vaultKeyId;
    }

    private transient InheritableProperty<String> usernameData = new InheritableProperty<>(this::getUsername);

    /** The username with the group it came from. */
    public InheritableProperty<String> getUsernameData() {
        return usernameData;
    }

    /** Sets the username taken from the group with this title. */
    public void setUsernameAndSource(String username, String sourceName) {
        setUsername(username);
        usernameData.setSourceName(sourceName);
    }

    private transient InheritableProperty<String> passwordData = new InheritableProperty<>(this::getPassword);

    /** The password with the group it came from. */
    public InheritableProperty<String> getPasswordData() {
        return passwordData;
    }

    /** Sets the password taken from the group with this title. */
    public void setPasswordAndSource(String password, String sourceName) {
        setPassword(password);
        passwordData.setSourceName(sourceName);
    }

    private transient InheritableProperty<SshKeyDBModel> sshKeyData = new InheritableProperty<>(this::getSshKey);

    /** The sshKey with the group it came from. */
    public InheritableProperty<SshKeyDBModel> getSshKeyData() {
        return sshKeyData;
    }

    /** Sets the sshKey taken from the group with this title. */
    public void setSshKeyAndSource(SshKeyDBModel sshKey, String sourceName) {
        setSshKey(sshKey);
        sshKeyData.setSourceName(sourceName);
    }

    private transient InheritableProperty<String> melsaLiaModeData = new InheritableProperty<>(this::getMelsaLiaMode);

    /** The melsaLiaMode with the group it came from. */
    public InheritableProperty<String> getMelsaLiaModeData() {
        return melsaLiaModeData;
    }

    /** Sets the melsaLiaMode taken from the group with this title. */
    public void setMelsaLiaModeAndSource(String melsaLiaMode, String sourceName) {
        setMelsaLiaMode(melsaLiaMode);
        melsaLiaModeData.setSourceName(sourceName);
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }
}
