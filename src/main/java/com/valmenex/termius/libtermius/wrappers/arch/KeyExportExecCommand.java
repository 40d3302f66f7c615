/*
 * Builds the shell line for a key export once, when the object is made, and then keeps whatever
 * the client reports for it. The client runs getCommand over an exec channel and calls onResponse
 * with the exit code and output, or onError on failure; the caller reads either result back
 * through the getters.
 */
package com.valmenex.termius.libtermius.wrappers.arch;

/**
 * Appends a public key to ~/.ssh/authorized_keys of targetUser on the host. When targetUser is
 * another user than the one signed in (username), the command runs as targetUser through sudo,
 * which reads the password from its standard input.
 */
public class KeyExportExecCommand extends ExecCommand {
    /**
     * Starts at -1 so a caller can tell "no reply yet" from a real exit code of 0.
     */
    private int responseCode = -1;
    private String responseMessage;
    private int errorType;
    private int errorCode;
    private String errorMessage;

    public KeyExportExecCommand(String targetUser, String username, String password, String publicKey,
                                boolean closeAfterExecute) {
        super(buildCommand(targetUser, username, password, publicKey), "export", closeAfterExecute);
    }

    /**
     * Steps run in this order. umask 077 makes a new .ssh folder and file private to the owner. A
     * newline is added only when the file is not empty and its last byte is not a newline, so the
     * key starts on its own line. A null publicKey throws here.
     */
    private static String buildCommand(String targetUser, String username, String password, String publicKey) {
        String append = "umask 077; mkdir -p ~/.ssh && touch ~/.ssh/authorized_keys && "
                + "(tail -c1 ~/.ssh/authorized_keys | read -r _ || [ ! -s ~/.ssh/authorized_keys ] || echo >> ~/.ssh/authorized_keys) && "
                + "echo " + quote(publicKey.trim()) + " >> ~/.ssh/authorized_keys";
        // A null, empty or same-name target appends to the signed-in user's own file with no sudo.
        if (targetUser == null || targetUser.isEmpty() || targetUser.equals(username)) {
            return append;
        }
        // sudo -S reads the password from the echo and -p '' keeps its prompt out of the output.
        // -H makes ~ the target user's home, and the whole append runs as one quoted sh -c
        // argument. A null password is sent as an empty line.
        return "echo " + quote(password == null ? "" : password) + " | sudo -S -p '' -u " + quote(targetUser)
                + " -H sh -c " + quote(append);
    }

    /**
     * Wraps the value in single quotes for sh and turns each inner quote into '\'' so it cannot
     * end the string. For example, it's becomes 'it'\''s'.
     */
    private static String quote(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }

    @Override
    public boolean onResponse(int exitCode, String response) {
        responseCode = exitCode;
        responseMessage = response;
        return true;
    }

    @Override
    public void onError(int type, int code, String message) {
        errorType = type;
        errorCode = code;
        errorMessage = message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public int getErrorType() {
        return errorType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
