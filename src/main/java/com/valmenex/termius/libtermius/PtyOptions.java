package com.valmenex.termius.libtermius;

/**
 * The pseudo terminal a shell or Telnet session asks for: its terminal type (for example
 * "xterm-256color") and its size in columns and rows. The native side reads the fields.
 */
public final class PtyOptions {
    private final String terminalType;
    private final int columns;
    private final int rows;

    public PtyOptions(String terminalType, int columns, int rows) {
        this.terminalType = terminalType;
        this.columns = columns;
        this.rows = rows;
    }
}
