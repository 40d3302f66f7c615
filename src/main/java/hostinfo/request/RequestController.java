/*
 * Tracks one connection-info request at a time and hands it to a single registered callback.
 * startRequest records the request as Initiated and then runs the listener, so the listener sees
 * the new status through getStatus. Later states are written from outside through setStatus, and
 * resetStatus returns to the Idle singleton. The controller enforces no order between states; it
 * only stores the latest one.
 */
package hostinfo.request;

import com.valmenex.termius.libtermius.wrappers.InfoActivityRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RequestController {
    /**
     * Latest request state. It starts as the Idle singleton and returns to it on resetStatus;
     * setStatus rejects null.
     */
    private RequestStatus status;
    /**
     * No-argument callback run by startRequest; null when none is registered.
     */
    private Function0 listener;

    public RequestController() {
        status = RequestStatus.Idle.INSTANCE;
    }

    /**
     * A later call replaces the earlier listener, so only one is kept.
     */
    public final void setListener(Function0 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final void resetStatus() {
        status = RequestStatus.Idle.INSTANCE;
    }

    public final RequestStatus getStatus() {
        return status;
    }

    public final boolean hasListener() {
        return listener != null;
    }

    /**
     * The return value tells whether a listener was run.
     */
    public final boolean startRequest(InfoActivityRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // The status becomes Initiated even when no listener is set, and it is set before the
        // listener runs.
        this.status = new RequestStatus.Initiated(request);
        Function0 function0 = listener;
        if (function0 != null) {
            function0.invoke();
            return true;
        }
        return false;
    }

    public final void setStatus(RequestStatus requestStatus) {
        Intrinsics.checkNotNullParameter(requestStatus, "requestStatus");
        status = requestStatus;
    }

    /**
     * Removing the listener leaves the status untouched.
     */
    public final void clearListener() {
        listener = null;
    }

    /** A connection flow screen is attached and answers the requests. */
    public final boolean isEnabled() {
        return hasListener();
    }

    /**
     * Gives the same answer as isEnabled and hasListener.
     */
    public final boolean isActive() {
        return hasListener();
    }

    /** No request is being tracked. */
    public final boolean isEmpty() {
        // Identity comparison works because Idle has a private constructor and one shared
        // instance.
        return status == RequestStatus.Idle.INSTANCE;
    }

    /**
     * The private constructor limits subclasses to the nested states; every state but Idle carries
     * the request it refers to.
     */
    public static abstract class RequestStatus {
        private RequestStatus() {
        }

        /**
         * Callers check isEmpty first, since Idle throws instead of returning a request.
         */
        public abstract InfoActivityRequest getRequest();

        public static final class Initiated extends RequestStatus {
            private final InfoActivityRequest request;

            public Initiated(InfoActivityRequest request) {
                super();
                Intrinsics.checkNotNullParameter(request, "request");
                this.request = request;
            }

            @Override
            public InfoActivityRequest getRequest() {
                return request;
            }


            /**
             * Two Initiated values are equal when their requests are equal, which matches
             * hashCode. Presented, Resolved and Canceled follow the same rule, and no state equals
             * a state of another kind.
             */
            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Initiated)) return false;
                Initiated initiated = (Initiated) other;
                InfoActivityRequest infoActivityRequest = this.request;
                InfoActivityRequest infoActivityRequest2 = initiated.request;
                if (!Intrinsics.areEqual(infoActivityRequest, infoActivityRequest2))
                    return false;
                return true;
            }

            @Override
            public int hashCode() {
                return request.hashCode();
            }

            @Override
            public String toString() {
                return "Initiated(request=" + request + ")";
            }
        }

        public static final class Presented extends RequestStatus {
            private final InfoActivityRequest request;

            public Presented(InfoActivityRequest request) {
                super();
                Intrinsics.checkNotNullParameter(request, "request");
                this.request = request;
            }

            @Override
            public InfoActivityRequest getRequest() {
                return request;
            }


            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Presented)) return false;
                Presented presented = (Presented) other;
                InfoActivityRequest infoActivityRequest = this.request;
                InfoActivityRequest infoActivityRequest2 = presented.request;
                if (!Intrinsics.areEqual(infoActivityRequest, infoActivityRequest2))
                    return false;
                return true;
            }

            @Override
            public int hashCode() {
                return request.hashCode();
            }

            @Override
            public String toString() {
                return "Presented(request=" + request + ")";
            }
        }

        public static final class Resolved extends RequestStatus {
            private final InfoActivityRequest request;

            public Resolved(InfoActivityRequest request) {
                super();
                Intrinsics.checkNotNullParameter(request, "request");
                this.request = request;
            }

            @Override
            public InfoActivityRequest getRequest() {
                return request;
            }


            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Resolved)) return false;
                Resolved resolved = (Resolved) other;
                InfoActivityRequest infoActivityRequest = this.request;
                InfoActivityRequest infoActivityRequest2 = resolved.request;
                if (!Intrinsics.areEqual(infoActivityRequest, infoActivityRequest2))
                    return false;
                return true;
            }

            @Override
            public int hashCode() {
                return request.hashCode();
            }

            @Override
            public String toString() {
                return "Resolved(request=" + request + ")";
            }
        }

        public static final class Canceled extends RequestStatus {
            private final InfoActivityRequest request;

            public Canceled(InfoActivityRequest request) {
                super();
                Intrinsics.checkNotNullParameter(request, "request");
                this.request = request;
            }

            @Override
            public InfoActivityRequest getRequest() {
                return request;
            }


            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Canceled)) return false;
                Canceled canceled = (Canceled) other;
                InfoActivityRequest infoActivityRequest = this.request;
                InfoActivityRequest infoActivityRequest2 = canceled.request;
                if (!Intrinsics.areEqual(infoActivityRequest, infoActivityRequest2))
                    return false;
                return true;
            }

            @Override
            public int hashCode() {
                return request.hashCode();
            }

            @Override
            public String toString() {
                return "Canceled(request=" + request + ")";
            }
        }

        /**
         * Single shared state for no tracked request; it keeps Object's identity equals, which
         * fits a singleton.
         */
        public static final class Idle extends RequestStatus {
            public static final Idle INSTANCE = new Idle();

            private Idle() {
                super();
            }

            @Override
            public InfoActivityRequest getRequest() {
                // Asking Idle for its request throws IllegalStateException with no message.
                throw new IllegalStateException();
            }
        }
    }
}
