package com.server.auditor.ssh.client.ui.auth.welcome.presentation;

import app.theme.colors.ColorTokens;

/**
 * The welcome flow's colours: its screens draw light text (ColorTokens' paletteK) on this dark
 * background.
 */
public final class WelcomeColors {
    private WelcomeColors() {
    }

    public static long getBackgroundColor() {
        return ColorTokens.getPaletteLowerB();
    }
}
