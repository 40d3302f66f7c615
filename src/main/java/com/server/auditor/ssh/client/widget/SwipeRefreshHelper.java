package com.server.auditor.ssh.client.widget;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.server.auditor.ssh.client.R;

/** The lists' pull-to-refresh look: the spinner in the app's accent over its panel colour. */
public final class SwipeRefreshHelper {
    private SwipeRefreshHelper() {
    }

    public static void applyStyle(SwipeRefreshLayout layout) {
        layout.setColorSchemeResources(R.color.fab_container_tint);
        layout.setProgressBackgroundColorSchemeResource(R.color.primaryScreenBackgroundColor);
    }
}
