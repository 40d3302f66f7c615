/*
 * Action type for an invite flow, with a stateless singleton that requests the invite-colleagues
 * screen. Subclasses chain through the public marker constructor by passing null, which reaches
 * the private no-argument constructor.
 */
package app.billing.plan;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class InviteFlowAction {
    // Constructor used by the subclasses through super(null).
    public InviteFlowAction(DefaultConstructorMarker marker) {
        this();
    }

    private InviteFlowAction() {
    }

    public static final class NavigateToInviteColleaguesScreen extends InviteFlowAction {
        /**
         * The sole instance, because the constructor is private; callers compare against it or
         * match with instanceof.
         */
        public static final NavigateToInviteColleaguesScreen INSTANCE = new NavigateToInviteColleaguesScreen();

        private NavigateToInviteColleaguesScreen() {
            super(null);
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof NavigateToInviteColleaguesScreen)) return false;

            return true;
        }

        public int hashCode() {
            // A fixed hash matches equals, which treats every instance of this type as equal.
            return -282697892;
        }

        public String toString() {
            return "NavigateToInviteColleaguesScreen";
        }
    }
}
