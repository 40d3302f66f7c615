/*
 * Models the outcome of a clearing operation as either the shared Success value or a Failure that
 * carries the ClearingStep where it stopped plus a description string. The base constructor is
 * private, so the nested variants reach it through the public constructor taking a
 * DefaultConstructorMarker, which they call with null. Both variants define value equality,
 * hashing and a readable toString, so results can be compared and logged directly.
 */
package app.melsalia.sync;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.sshid.domain.ClearingStep;

public abstract class ClearingResult {

    public static final class Failure extends ClearingResult {
        private final String originalExceptionInfo;
        private final ClearingStep step;

        /**
         * Both arguments are required; a null step or description throws in the Kotlin null check
         * before any field is set.
         */
        public Failure(ClearingStep clearingStep, String originalExceptionInfo) {
            super(null);
            Intrinsics.checkNotNullParameter(clearingStep, "step");
            Intrinsics.checkNotNullParameter(originalExceptionInfo, "originalExceptionInfo");
            this.step = clearingStep;
            this.originalExceptionInfo = originalExceptionInfo;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Failure)) {
                return false;
            }
            Failure failure = (Failure) other;
            // Steps are compared with ==, by reference, and descriptions with null-safe equality,
            // so two failures at the same step with the same text are equal.
            return this.step == failure.step && Intrinsics.areEqual(this.originalExceptionInfo, failure.originalExceptionInfo);
        }

        public final String getOriginalExceptionInfo() {
            return this.originalExceptionInfo;
        }

        public final ClearingStep getStep() {
            return this.step;
        }

        @Override
        public int hashCode() {
            // Combines the two field hashes with the factor 31, consistent with equals, so equal
            // failures hash alike.
            return (this.step.hashCode() * 31) + this.originalExceptionInfo.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(step=" + this.step + ", originalExceptionInfo=" + this.originalExceptionInfo + ")";
        }
    }

    public static final class Success extends ClearingResult {

        /**
         * Single shared instance; the private constructor keeps it the only one created here.
         */
        public static final Success INSTANCE = new Success();

        private Success() {
            super(null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Any Success equals any other, since there is only one state to compare.
            return other instanceof Success;
        }

        @Override
        public int hashCode() {
            // A fixed constant, so every Success hashes the same, as equals requires.
            return 1838496860;
        }

        @Override
        public String toString() {
            return "Success";
        }
    }

    private ClearingResult() {
    }

    public ClearingResult(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
