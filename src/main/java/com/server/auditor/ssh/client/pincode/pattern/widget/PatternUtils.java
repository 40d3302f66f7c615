package com.server.auditor.ssh.client.pincode.pattern.widget;

import java.util.List;

import app.crypto2.HexUtils;

/**
 * Turns a drawn pattern into the value the lock keeps: the SHA-1 hex of its dots' places, in the
 * order they were drawn.
 */
public final class PatternUtils {

    private PatternUtils() {
    }

    public static String patternToSha1(List<LockPatternView.Cell> pattern) {
        StringBuilder ids = new StringBuilder();
        for (LockPatternView.Cell cell : pattern) {
            ids.append(cell.getId());
        }
        return HexUtils.sha1Hex(ids.toString());
    }
}
