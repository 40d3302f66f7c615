/*
 * Mutable builder for CredentialsOptions: it starts with the flag false and no log session id, or
 * copies both from existing options, and the CredentialsOptions constructor reads its fields
 * directly.
 */
package authapi;

public final class OptionsBuilder {
    protected Boolean forceSaveDialog = Boolean.valueOf(false);
    protected String logSessionId;

    public OptionsBuilder() {
    }

    public OptionsBuilder(CredentialsOptions credentialsOptions) {
        CredentialsOptions credentialsOptions2 = credentialsOptions;
        CredentialsOptions.getConsumerPackage(credentialsOptions2);
        this.forceSaveDialog = Boolean.valueOf(CredentialsOptions.isForceSaveDialog(credentialsOptions2));
        this.logSessionId = CredentialsOptions.getLogSessionId(credentialsOptions2);
    }

    public final OptionsBuilder setLogSessionId(String str) {
        String str2 = str;
        this.logSessionId = str2;
        // Returning this allows chained calls.
        return this;
    }
}
