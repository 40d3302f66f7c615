/*
 * Reduces the feature-toggles message to a FeatureToggles that holds only the encryption schema,
 * taken as the enum constant's name.
 */
package app.accountsync;

import kotlin.jvm.internal.Intrinsics;
import unnamed.BulkAccountV2OuterClass$AccountV2;

public abstract class FeatureTogglesMapperKt {
    public static final FeatureToggles toFeatureToggles(BulkAccountV2OuterClass$AccountV2.FeatureToggles featureToggles) {
        Intrinsics.checkNotNullParameter(featureToggles, "<this>");
        return new FeatureToggles(featureToggles.getEncryptionSchema().name());
    }
}
