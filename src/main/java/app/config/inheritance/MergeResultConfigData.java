/*
 * Pairs the SSH and Telnet PropertiesData produced for one merge into a single immutable value.
 * Both are required at construction and exposed through getters, and equals, hashCode and toString
 * are built only from these two fields, so two results with equal property data compare equal and
 * hash alike.
 */
package app.config.inheritance;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MergeResultConfigData {
    public static final Companion Companion = new Companion(null);
    public static final int STABLE_INT = 8;
    private final PropertiesData sshPropertiesData;
    private final PropertiesData telnetPropertiesData;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Both arguments go through Intrinsics.checkNotNullParameter, so a null throws before any
     * field is set and the getters can never return null.
     */
    public MergeResultConfigData(PropertiesData sshPropertiesData, PropertiesData telnetPropertiesData) {
        Intrinsics.checkNotNullParameter(sshPropertiesData, "sshPropertiesData");
        Intrinsics.checkNotNullParameter(telnetPropertiesData, "telnetPropertiesData");
        this.sshPropertiesData = sshPropertiesData;
        this.telnetPropertiesData = telnetPropertiesData;
    }

    public final PropertiesData getSshPropertiesData() {
        return this.sshPropertiesData;
    }

    public final PropertiesData getTelnetPropertiesData() {
        return this.telnetPropertiesData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MergeResultConfigData)) {
            return false;
        }
        MergeResultConfigData mergeResultConfigData = (MergeResultConfigData) obj;
        // Both fields must match; the SSH data is compared first, and the Telnet check is skipped
        // when the SSH data already differs.
        return Intrinsics.areEqual(this.sshPropertiesData, mergeResultConfigData.sshPropertiesData) && Intrinsics.areEqual(this.telnetPropertiesData, mergeResultConfigData.telnetPropertiesData);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination, e.g. hashes 2 and 5 give 2*31+5 = 67; both
        // fields are non-null, so no null guard is needed.
        return (this.sshPropertiesData.hashCode() * 31) + this.telnetPropertiesData.hashCode();
    }

    @Override
    public String toString() {
        PropertiesData sshData = this.sshPropertiesData;
        PropertiesData telnetData = this.telnetPropertiesData;
        return "MergeResultConfigData(sshPropertiesData=" + sshData + ", telnetPropertiesData=" + telnetData + ")";
    }
}
