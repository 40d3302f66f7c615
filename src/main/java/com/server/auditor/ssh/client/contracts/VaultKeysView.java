/*
 * Defines the calls a presenter makes to list, update, select, remove and inspect vault keys, show
 * a key name, or show an empty or hidden state.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import java.util.ArrayList;

import moxy.MvpView;

public interface VaultKeysView extends MvpView {

    /**
     * The list is a raw ArrayList, so the element type is not checked here.
     */
    void showKeys(ArrayList keys);

    void selectKey(long id);

    void showKeyName(String name);

    void removeKey(long id);

    void showKeyDetails(VaultKeyId keyId);

    void showEmptyKeys();

    void updateKeys(ArrayList keys);

    void hideKeys();
}
