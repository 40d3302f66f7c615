/*
 * Declares the commands a Moxy presenter sends to a host details screen: formatted description
 * text, an OS icon, vault keys, connection hosts, chaining host details, loading state and plain
 * messages.
 */
package com.server.auditor.ssh.client.contracts;

import android.text.SpannableStringBuilder;

import com.server.auditor.ssh.client.hostinfo.HostIconUtil;
import com.server.auditor.ssh.client.models.ChainingHost;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import java.util.ArrayList;

import moxy.MvpView;

public interface HostDetailsView extends MvpView {
    void showDescription(SpannableStringBuilder stringBuilder);

    void showOsIcon(HostIconUtil.OsModelType osType);

    /**
     * One VaultKeyId type comes with the whole id array, so every id passed in a single call
     * shares that type.
     */
    void showVaultKeys(long[] id, VaultKeyId type);

    void showEmptyVault();

    void hideLoading();

    void showHosts(ArrayList<Host> listConnection);

    void showHostDetails(ChainingHost host);

    void showProgress();

    void showMessage(String message);

}
