/*
 * Gives each Context one DataStore of SubscriptionsPricing, stored in the file
 * subscriptions_pricing.json and written through SubscriptionsPricingSerializer. The static
 * initializer builds the property delegate once. The getter then asks that delegate for the store,
 * passing the Context and the reflected property. A corrupted file is replaced with a default
 * pricing value, and no migrations run.
 */
package app.billing.plan;

import android.content.Context;

import androidx.datastore.DataStoreDelegateKt;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;

import com.server.auditor.ssh.client.ui.chooseplan.data.SubscriptionPricing;
import com.server.auditor.ssh.client.ui.chooseplan.data.SubscriptionsPricing;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class SubscriptionsPricingStoreKt {
    static final KProperty[] delegates;
    private static final ReadOnlyProperty subscriptionsPricingStore;

    private static final SubscriptionsPricing subscriptionsPricingStore$lambda$0(CorruptionException it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Mask 15 sets bits 0 to 3, so all four constructor parameters take their defaults and the
        // nulls and zero passed here are ignored.
        return new SubscriptionsPricing((SubscriptionPricing)null, (SubscriptionPricing)null, (SubscriptionPricing)null, 0L, 15, (DefaultConstructorMarker)null);
    }

    private static final List subscriptionsPricingStore$lambda$1(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // An empty list means no data migrations run before the first read.
        return CollectionsKt.emptyList();
    }

    static {
        KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(SubscriptionsPricingStoreKt.class, "subscriptionsPricingDataStore", "getSubscriptionsPricingDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1))};
        delegates = properties;
        // Mask 16 sets only bit 4, so only the coroutine scope parameter takes its default. The
        // file name, serializer, corruption handler and migrations are the ones given here.
        subscriptionsPricingStore = DataStoreDelegateKt.dataStore$default("subscriptions_pricing.json", SubscriptionsPricingSerializer.INSTANCE, new ReplaceFileCorruptionHandler((exception) -> subscriptionsPricingStore$lambda$0((CorruptionException)exception)), (context) -> subscriptionsPricingStore$lambda$1((Context)context), null, 16, null);
    }

    public static final DataStore<SubscriptionsPricing> getSubscriptionsPricingDataStore(Context $this$subscriptionsPricingDataStore) {
        Intrinsics.checkNotNullParameter($this$subscriptionsPricingDataStore, "<this>");
        // delegates[0] is the property reference built in the static block, and the unchecked cast
        // hands callers a typed DataStore.
        return (DataStore<SubscriptionsPricing>)subscriptionsPricingStore.getValue($this$subscriptionsPricingDataStore, delegates[0]);
    }
}
