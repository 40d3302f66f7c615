package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.models.TwoFactorProvider;

import java.util.List;

import moxy.MvpView;

/**
 * The two-factor provider chooser: calls on it go through ChooseTwoFactorProviderViewState.
 */
public interface ChooseTwoFactorProviderView extends MvpView {

    void initView();

    void closeScreen();

    void openProviderScreen(String action, long providerId);

    void showProviderList(List<TwoFactorProvider> providers);
}
