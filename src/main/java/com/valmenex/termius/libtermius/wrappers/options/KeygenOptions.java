/*
 * Holds the settings of one key generation as plain mutable fields. Setters fill them before the
 * generator reads them through the interface getters. Nothing here checks a value or ties one
 * field to another, so the caller must set those the chosen key type needs.
 */
package com.valmenex.termius.libtermius.wrappers.options;

import com.valmenex.termius.libtermius.Keygen;

/**
 * The settings of one key generation, as Keygen.generateSshKey reads them.
 */
public class KeygenOptions implements Keygen.IKeygenOptions {
    private int keyType;
    private int bits;
    /**
     * curve and password default to empty strings rather than null. The int fields default to 0
     * and includePublicKey to false until they are set.
     */
    private String curve = "";
    private int encoding;
    private String password = "";
    private int rounds;
    private boolean includePublicKey;

    @Override
    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    @Override
    public int getBits() {
        return bits;
    }

    public void setBits(int bits) {
        this.bits = bits;
    }

    @Override
    public String getCurve() {
        return curve;
    }

    public void setCurve(String curve) {
        this.curve = curve;
    }

    @Override
    public int getEncoding() {
        return encoding;
    }

    public void setEncoding(int encoding) {
        this.encoding = encoding;
    }

    @Override
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public int getRounds() {
        return rounds;
    }

    public void setRounds(int rounds) {
        this.rounds = rounds;
    }

    @Override
    public boolean getIncludePublicKey() {
        return includePublicKey;
    }

    public void setIncludePublicKey(boolean includePublicKey) {
        this.includePublicKey = includePublicKey;
    }
}
