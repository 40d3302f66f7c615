package upload;

import aw.Intrinsics;

import qw.FlowKt;
import qw.MutableStateFlow;
import qw.StateFlow;
import qw.StateFlowKt;

/**
 * Holds the current upload status, starting as Hidden; readers get a read-only view.
 */
public final class UploadStatusStore {
    private final StateFlow flow;
    private final MutableStateFlow state;

    public UploadStatusStore() {
        MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(UploadStatus.Hidden.instance);
        this.state = mutableState;
        this.flow = FlowKt.asStateFlow(mutableState);
    }

    public final StateFlow getFlow() {
        return this.flow;
    }

    /**
     * Retries compareAndSet until it wins, so concurrent callers never lose a write; the last
     * successful caller's status stands.
     */
    public final void setStatus(UploadStatus status) {
        Object value;
        MutableStateFlow stateFlow;
        Intrinsics.checkNotNullParameter(status, "status");
        MutableStateFlow stateFlow2 = this.state;
        do {
            stateFlow = stateFlow2;
            value = stateFlow.getValue();
            UploadStatus uploadStatus = (UploadStatus) value;
            stateFlow2 = stateFlow;
        } while (!stateFlow2.compareAndSet(value, status));
    }
}
