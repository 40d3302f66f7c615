/*
 * One static method passes false to Composer.Companion.b and does nothing else.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.runtime.Composer;

public abstract class ComposeDefaults {
    public static final void applyComposeDefaults() {
        Composer.Companion.b(false);
    }
}
