/*
 * Defines the display calls a presenter makes for a host identity editor. They fill the form from
 * an Identity, proxy data and a port, toggle loading and empty states, and raise help, info,
 * warning, tip and proxy-error messages. They also report a chosen vault key.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.help.HelpMessage;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator;
import com.server.auditor.ssh.client.models.proxy.ProxyType;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import moxy.MvpView;

public interface HostIdentityView extends MvpView {
    void showProgress();
    void showKeyChooser();
    void showHelp(HelpMessage helpMessage);
    /**
     * The flag decides whether hostname and label fields may be edited for this identity.
     */
    void setIdentity(Identity identity, boolean hostnameAndLabelEdittable);
    void setProxyData(ProxyDataMediator identity);
    void setLoading(boolean isLoading);
    void showEmpty();
    void showDialog();
    void setProxyType(ProxyType type);
    void showProxyError(String error);

    void showInfo(HelpMessage helpMessage);
    void setPort(Integer port);

    void showWarning(HelpMessage helpMessage);
    void showTip(HelpMessage helpMessage);
    /**
     * Shows which vault key applies and whether it is currently selected.
     */
    void setVaultKey(VaultKeyId keyId, boolean isSelected);
    void setIndex(int index);
}
