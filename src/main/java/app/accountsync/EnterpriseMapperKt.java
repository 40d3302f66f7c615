/*
 * Maps an enterprise message to an EnterpriseResponse, copying its numeric id and requiring a
 * non-null name.
 */
package app.accountsync;

import kotlin.jvm.internal.Intrinsics;
import unnamed.BulkAccountV2OuterClass$Enterprise;

public abstract class EnterpriseMapperKt {
    public static final EnterpriseResponse toEnterprise(BulkAccountV2OuterClass$Enterprise enterprise) {
        Intrinsics.checkNotNullParameter(enterprise, "<this>");
        int id = enterprise.getId();
        String name = enterprise.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        return new EnterpriseResponse(id, name);
    }
}
