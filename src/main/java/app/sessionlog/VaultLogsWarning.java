/*
 * Lists the warning kinds as types implementing one interface. CommonWarning, NoAccessToTeamVault
 * and SelectedMultipleVaults are singletons with private constructors, class-based equals and
 * fixed hashes. LogsDisabledInVault and LogsDisabledInVaults each carry one flag saying whether
 * the user may change the setting, and compare and hash by that flag.
 */
package app.sessionlog;

public interface VaultLogsWarning {

    public static final class CommonWarning implements VaultLogsWarning {
        public static final CommonWarning INSTANCE = new CommonWarning();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof CommonWarning;
        }

        public int hashCode() {
            return 1187795200;
        }

        /**
         * The text is "Common", not the class name, so code that matches warnings by their string
         * form must use this value.
         */
        public String toString() {
            return "Common";
        }

        private CommonWarning() {
        }
    }

    /**
     * Two instances are equal exactly when their flags match; there is no INSTANCE, so each caller
     * builds its own.
     */
    public static final class LogsDisabledInVault implements VaultLogsWarning {
        private final boolean canChangeVaultLogsSetting;

        public LogsDisabledInVault(boolean canChangeVaultLogsSetting) {
            this.canChangeVaultLogsSetting = canChangeVaultLogsSetting;
        }

        public final boolean getCanChangeVaultLogsSetting() {
            return this.canChangeVaultLogsSetting;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LogsDisabledInVault)) {
                return false;
            }
            LogsDisabledInVault logsDisabledInVault = (LogsDisabledInVault) other;
            return this.canChangeVaultLogsSetting == logsDisabledInVault.canChangeVaultLogsSetting;
        }

        public int hashCode() {
            // Uses Boolean.hashCode, 1231 for true and 1237 for false, so this class and
            // LogsDisabledInVaults share hashes for the same flag. equals still tells them apart
            // because each checks its own class.
            return Boolean.hashCode(this.canChangeVaultLogsSetting);
        }

        public String toString() {
            return "LogsDisabledInVault(canChangeVaultLogsSetting=" + this.canChangeVaultLogsSetting + ")";
        }
    }

    /**
     * Same shape as LogsDisabledInVault but a separate type: LogsDisabledInVaults(true) is not
     * equal to LogsDisabledInVault(true).
     */
    public static final class LogsDisabledInVaults implements VaultLogsWarning {
        private final boolean canChangeVaultsLogsSetting;

        public LogsDisabledInVaults(boolean canChangeVaultsLogsSetting) {
            this.canChangeVaultsLogsSetting = canChangeVaultsLogsSetting;
        }

        public final boolean getCanChangeVaultsLogsSetting() {
            return this.canChangeVaultsLogsSetting;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LogsDisabledInVaults)) {
                return false;
            }
            LogsDisabledInVaults logsDisabledInVaults = (LogsDisabledInVaults) other;
            return this.canChangeVaultsLogsSetting == logsDisabledInVaults.canChangeVaultsLogsSetting;
        }

        public int hashCode() {
            return Boolean.hashCode(this.canChangeVaultsLogsSetting);
        }

        public String toString() {
            return "LogsDisabledInVaults(canChangeVaultsLogsSetting=" + this.canChangeVaultsLogsSetting + ")";
        }
    }

    /**
     * Singleton: all instances compare equal by class, which matches the constant hash.
     */
    public static final class NoAccessToTeamVault implements VaultLogsWarning {
        public static final NoAccessToTeamVault INSTANCE = new NoAccessToTeamVault();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof NoAccessToTeamVault;
        }

        public int hashCode() {
            return 550836448;
        }

        public String toString() {
            return "NoAccessToTeamVault";
        }

        private NoAccessToTeamVault() {
        }
    }

    /**
     * Singleton with the same pattern; unlike CommonWarning, its toString matches the class name.
     */
    public static final class SelectedMultipleVaults implements VaultLogsWarning {
        public static final SelectedMultipleVaults INSTANCE = new SelectedMultipleVaults();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof SelectedMultipleVaults;
        }

        public int hashCode() {
            return 1262177089;
        }

        public String toString() {
            return "SelectedMultipleVaults";
        }

        private SelectedMultipleVaults() {
        }
    }
}
