package com.server.auditor.ssh.client.utils.analytics;

/**
 * The analytics tracking plan: the values events are tagged with.
 */
public final class Avo {

    private Avo() {
    }

    /** The kind of vault entity an event is about. */
    public enum Entity {
        HOST, GROUP, SNIPPET, KNOWN_HOST, PORT_FORWARDING_RULE, IDENTITY, PRIVATE_KEY, PROXY,
        SSHCONFIG, TELNET_CONFIG, TAG, MULTI_KEY, SNIPPET_PACKAGE, CERTIFICATE
    }

    /** Where a connection was opened from. */
    public enum ConnectionOrigin {
        CONNECTIONS_SCREEN_RECENT, CONNECT_IN_CONTEXT_MENU, DUPLICATED_TAB, LOCAL_HOST, NEW_TAB_BUTTON,
        PORT_FORWARDING_SCREEN, QUICK_CONNECT, QUICK_CONNECT_RECENT, RECONNECT_HINT, RUN_SNIPPET,
        TAB_CONTEXT_MENU
    }

    /** The crypto operation a crypto error event is about. */
    public enum Action {
        DECRYPTION
    }

    /** Why a sync failed. */
    public enum FailReason {
        SERIALIZATION_ERROR, BACKEND_API_ISNT_AVAILABLE_MINUS_CANT_FETCH_USER_INFO_FOR_SYNC
    }

    /** Where a promo was opened from. */
    public enum From {
        NAV_PANEL
    }

    /** The screen a flow was opened from. */
    public enum OpenedFrom {
        VAULT_PICKER, EDIT_KEYCHAIN, INVITE_PEOPLE_BUTTON, EDIT_SNIPPET, CONTEXT_KNOWN_HOSTS, CONTEXT_MULTISELECT_KNOWN_HOSTS,
        CONTEXT_PORT_FORWARDING, CONTEXT_MULTISELECT_PORT_FORWARDING,
        CONTEXT_SNIPPET, CONTEXT_SNIPPET_PACKAGE, CONTEXT_MULTISELECT_SNIPPETS,
        CONTEXT_KEYCHAIN, CONTEXT_MULTISELECT_KEYCHAIN, SFTP_SCREEN
    }

    /** A step of the create-port-forwarding wizard. */
    public enum CreatePortForwardingWizardStep {
        SELECT_HOST, DESTINATION_HOST, LOCAL_PORT, REMOTE_PORT, LABEL
    }

    /** The kind of a port forwarding rule. */
    public enum PortForwardingType {
        LOCAL, REMOTE, DYNAMIC
    }

    /** Where a buy button was pressed. */
    public enum BuyNowButtonLocation {
        CHOOSE_PLAN_SCREEN, EXPIRED_SUBSCRIPTION_SCREEN
    }

    /** Where a keychain item is kept: on this device, synced to the cloud, or in the device's secure hardware. */
    public enum KeychainItemLocation {
        LOCAL, CLOUD, SEPKEY
    }

    /** How a key entered the keychain. */
    public enum KeySource {
        GENERATED, IMPORTED, PASTED
    }

    /** The kind of keychain item an event is about. */
    public enum KeychainItem {
        SSH_KEY, SSH_CERTIFICATE, IDENTITY, BIOMETRIC_KEY
    }

    /** How the user chose to add a key. */
    public enum AddKeyOption {
        GENERATE, IMPORT, PASTE, SEPKEY
    }

    /** The screen a new key was added from. */
    public enum NewKeyLocation {
        EDIT_KEY_SCREEN, KEYCHAIN, KEY_PICKER
    }

    /** How a key's public key was sent on from its share sheet. */
    public enum SendingOption {
        ATTACH, COPY, EXPORT, SAVE, SHARE
    }

    public enum ChoosePlanSource {
        SESSION_LOGS, SESSION_LOGS_BOOKMARK, STARTUP_SNIPPET, SYNCHRONIZATION_SCREEN, TRIAL_EXPIRED
    }

    /** Whether a password checked at sign-up was found among breached passwords. */
    public enum Leaked {
        YES, NO
    }

    /** Where a new host was created from. */
    public enum HostCreationOrigin {
        HOSTS_SCREEN, CONNECTIONS_SCREEN
    }

    /** How a new host was started: empty, from a typed address, an open connection, a found device or a copy. */
    public enum HostCreationMethod {
        ADD_EMPTY_HOST, ADDRESS_INPUT, ACTIVE_CONNECTION, DISCOVER_LOCAL_DEVICES, DUPLICATE
    }

    /** The kind of a connection. */
    public enum Type {
        SSH, MOSH, TELNET, SERIAL, LOCAL, PORT_FORWARDING
    }

    /** What a connection asked the user for. */
    public enum RequestedConnectionProperty {
        FINGERPRINT_CHANGED, NEW_FINGERPRINT
    }
    /** What was done with a snippet. */
    public enum SnippetActionType {
        RUN, PASTE
    }
    /** How a file was chosen for upload. */
    public enum UploadSource {
        UPLOAD_VIA_PAPERCLIP
    }
    /** Why an upload into a session failed. */
    public enum UploadFailureReason {
        UPLOAD_FAILURE_REASON_OTHER, UPLOAD_FAILURE_REASON_MULTICHANNELS
    }
    /** What a vault change does to the entity. */
    public enum ChangeVaultAction {
        MOVE, CREATE
    }

    /** Where a vault change was started. */
    public enum ChangeVaultSource {
        EDIT_FORM, CONTEXT_MENU
    }

    /** The kind of vault an entity goes to. */
    public enum ChangeToVault {
        PERSONAL, NOT_MINUSPERSONAL
    }

    /** The kind of vault an entity is in. */
    public enum CurrentVault {
        PERSONAL, NOT_MINUSPERSONAL
    }

    /** Where a snippet was created from. */
    public enum SnippetCreationSource {
        CREATE_SNIPPET_SCREEN, TOP_3_SNIPPETS_HINT_IN_TERMINAL
    }

    /** A step of the encryption migration wizard. */
    public enum EncryptionMigrationWizardStep {
        LANDING, BEFORE_YOU_PROCEED, ENTER_PASSWORD, FORGOT_PASSWORD, SUCCESS
    }

    /** An answer the app chose by itself. */
    public enum Auto {
        YES, NO
    }

    /** Where a new vault was asked for. */
    public enum NewVaultSource {
        VAULTS_FILTER
    }

    /** A screen that was opened. */
    public enum OnScreen {
        KNOWN_HOSTS, PORT_FORWARDING, SNIPPETS, KEYCHAIN
    }

    /** Where a sharing button was tapped. */
    public enum SharingButtonLocation {
        KNOWN_HOSTS_CONTEXT_MENU, KNOWN_HOSTS_MULTIMINUSSELECT_CONTEXT_MENU, PORT_FORWARDING_CONTEXT_MENU,
        PORT_FORWARDING_MULTIMINUSSELECT_CONTEXT_MENU,
        SNIPPET_CONTEXT_MENU, SNIPPET_PACKAGE_CONTEXT_MENU, SNIPPETS_MULTIMINUSSELECT_CONTEXT_MENU,
        KEYCHAIN_CONTEXT_MENU, KEYCHAIN_MULTIMINUSSELECT_CONTEXT_MENU
    }

    /** What a sharing button shares. */
    public enum SharedEntity {
        KNOWN_HOSTS, KNOWN_HOSTS_MULTIMINUSSELECT, PORT_FORWARDING, PORT_FORWARDING_MULTIMINUSSELECT,
        SNIPPET, SNIPPET_PACKAGE, SNIPPETS_MULTIMINUSSELECT,
        SSH_KEY, IDENTITY, KEYCHAIN_MULTIMINUSSELECT
    }

    /** How the credentials of entities moved to a team vault are shared. */
    public enum CredentialsSharingMode {
        CREDENTIALS_SHARING, MULTIKEY, PERSONAL
    }

    /** Where the SSH ID setup was opened from. */
    public enum SetupSSHidSource {
        SELECT_CREDENTIALS
    }
}
