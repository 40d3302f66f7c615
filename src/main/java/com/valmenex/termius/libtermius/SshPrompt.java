package com.valmenex.termius.libtermius;

/**
 * One prompt of a keyboard-interactive request, and whether the answer may be shown as typed.
 */
public final class SshPrompt {
    private final String text;
    private final boolean echo;

    public SshPrompt(String text, boolean echo) {
        this.text = text;
        this.echo = echo;
    }

    public String getText() {
        return text;
    }
}
