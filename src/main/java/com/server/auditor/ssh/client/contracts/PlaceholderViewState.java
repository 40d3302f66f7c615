/*
 * Moxy view state for the empty contract; with no methods, nothing is queued.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;

public class PlaceholderViewState extends MvpViewState<PlaceholderView>
        implements PlaceholderView {
}
