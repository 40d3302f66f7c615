/*
 * Contract for an import screen whose presenter sets up the view, offers a titled list of items
 * with a choice listener, and shows titles, subtitles and messages.
 */
package com.server.auditor.ssh.client.contracts;

import java.util.List;

import listeners.OnCharsetChooseListener;
import moxy.MvpView;

public interface ImportView extends MvpView {

    void initView();

    void showItems(List<String> portKnockingSequenceDbs,
                   OnCharsetChooseListener onDismissDialog,
                   String title);

    void showTitle(String title);

    void showSubtitle(String title);

    void showMessage(String message);

}
