package com.server.auditor.ssh.client.navigation.ui.compose;

import r.u_2;
import r.w_2;
import r.y_2;

import s.h0_2;
import s.m_2;

/**
 * Holds one shared enter spec and one shared exit spec, both lasting 300 ms, so every use animates
 * the same way.
 */
public final class DefaultAnimationSpecs {
    public static final DefaultAnimationSpecs INSTANCE = new DefaultAnimationSpecs();
    private static final w_2 enterSpec = u_2.C(m_2.l(300, 0, h0_2.d(), 2, null), value -> enterValue((Integer) value));
    private static final y_2 exitSpec = u_2.F(m_2.l(300, 0, h0_2.d(), 2, null), value -> exitValue((Integer) value));

    private DefaultAnimationSpecs() {
    }

    /**
     * Identity mapping: the animated value is used unchanged as the offset.
     */
    private static final int enterValue(int value) {
        return value;
    }

    private static final int exitValue(int value) {
        return value;
    }

    public final w_2 getEnterSpec() {
        return enterSpec;
    }

    public final y_2 getExitSpec() {
        return exitSpec;
    }
}
