/*
 * Empty view contract, so a presenter bound to it has no screen commands.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface PlaceholderView extends MvpView {
}
