/*
 * Holds one SSH host's connection settings and makes them Parcelable so Android can rebuild them
 * from a Parcel. writeToParcel and the Parcel constructor must handle the fields in the same
 * order. CREATOR is the entry point Android calls to do the rebuild.
 */
package com.valmenex.terminal.transport.ssh;

import android.os.Parcel;
import android.os.Parcelable;

public class HostAppModel implements Parcelable {
    /**
     * Android looks up a public static field with exactly this name to unparcel the class;
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<HostAppModel> CREATOR = new Creator<HostAppModel>() {
        @Override
        public HostAppModel createFromParcel(Parcel in) {
            return new HostAppModel(in);
        }

        @Override
        public HostAppModel[] newArray(int size) {
            return new HostAppModel[size];
        }
    };
    private String mHost;
    private int mPort;
    private String mUsername;
    private String mPassword;
    private String mPrivateKey;
    private String mPublicKey;
    private String mPassphrase;
    private String mSshKeyLabel;


    /**
     * The key label is the fifth argument, before the private key, so this order differs from the
     * parcel order; swapped String arguments still compile.
     */
    public HostAppModel(String mHost, int mPort, String mUsername, String mPassword, String sshKeyLabel, String mPrivateKey, String mPublicKey, String mPassphrase) {
        this.mHost = mHost;
        this.mPort = mPort;
        this.mUsername = mUsername;
        this.mSshKeyLabel = sshKeyLabel;
        this.mPassword = mPassword;
        this.mPrivateKey = mPrivateKey;
        this.mPublicKey = mPublicKey;
        this.mPassphrase = mPassphrase;
    }

    /**
     * Must read in the exact order writeToParcel writes, or every later string lands in the wrong
     * field.
     */
    protected HostAppModel(Parcel in) {
        mHost = in.readString();
        mPort = in.readInt();
        mUsername = in.readString();
        mPassword = in.readString();
        mPrivateKey = in.readString();
        mPublicKey = in.readString();
        mPassphrase = in.readString();
        mSshKeyLabel = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getHost() {
        return mHost;
    }

    public String getPassphrase() {
        return mPassphrase;
    }

    public String getPassword() {
        return mPassword;
    }

    public int getPort() {
        return mPort;
    }

    public String getPrivateKey() {
        return mPrivateKey;
    }

    public String getPublicKey() {
        return mPublicKey;
    }

    public String getSshKeyLabel() {
        return mSshKeyLabel;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setHost(String host) {
        mHost = host;
    }

    public void setPassphrase(String passphrase) {
        mPassphrase = passphrase;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public void setPort(int port) {
        mPort = port;
    }

    public void setPrivateKey(String privateKey) {
        mPrivateKey = privateKey;
    }

    public void setPublicKey(String publicKey) {
        mPublicKey = publicKey;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    /**
     * Parcel.writeString accepts null and readString gives it back as null, so unset fields
     * survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mHost);
        dest.writeInt(mPort);
        dest.writeString(mUsername);
        dest.writeString(mPassword);
        dest.writeString(mPrivateKey);
        dest.writeString(mPublicKey);
        dest.writeString(mPassphrase);
        dest.writeString(mSshKeyLabel);
    }
}
