/*
 * Holds the current UploadStatus in a MutableStateFlow that starts as Hidden and exposes it
 * read-only through getFlow. setStatus swaps the value in a compare-and-set loop and retries if
 * another writer changed it in between. The previous value is read but not used to build the new
 * one.
 */
package upload;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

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
