/*
 * Declares the view side of SSH key generation under Moxy: a presenter reports progress, key size,
 * the generated key with its password, saving, regeneration and errors.
 */
package com.server.auditor.ssh.client.contracts.views.biometrickeys;

import com.server.auditor.ssh.client.database.models.SshKeyDBModel;

import moxy.MvpView;

public interface BiometricKeyGenerationView extends MvpView {

    void showGenerating();

    void showKeyError();

    void showKeySize(int keySize);

    void showGeneratedKey(SshKeyDBModel key, String password);

    void showKeySaved();

    void showRegenerateDialog();

    void setGenerateEnabled(boolean isEnabled);

    void setRegenerateEnabled(boolean isEnabled);

    void hideGenerating();

    void onCancel();

    void dismiss();

}
