/*
 * Decides whether the rate-us prompt uses the host-item variant by reading one feature-flag
 * treatment.
 */
package app.sync;

import app.di.SplitInitializer;
import io.split.android.client.SplitClient;

public final class RateUsPresentationChecker {
    public static final Companion Companion = new Companion();
    private final SplitInitializer splitClientManager;

    public RateUsPresentationChecker(SplitInitializer splitClientManager) {
        this.splitClientManager = splitClientManager;
    }

    /**
     * True only when a split client exists and its treatment for the flag is exactly "HostItem"; a
     * missing client or any other treatment gives false.
     */
    public final boolean isHostItemVariant() {
        SplitClient splitClient = this.splitClientManager.getSplitClient();
        String treatment = splitClient != null ? splitClient.getTreatment("Rate_US_Presentation_Variant", null) : null;
        return "HostItem".equals(treatment);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
