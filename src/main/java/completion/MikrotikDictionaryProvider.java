/*
 * Supplies completion candidates from a second bundled JSON dictionary resource, loaded once into
 * a list of TextSegment objects. The lazily created single instance decodes the resource in its
 * constructor, and getCandidates returns the same list afterwards. Error handling differs from
 * DefaultDictionaryProvider: an IOException raised during decoding is logged and leaves the list
 * empty, while other exceptions that are not IllegalArgumentException are rethrown.
 */
package completion;

import app.di.ServiceLocator;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.synchronization.api.models.autocomplete.DictionaryItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import autocomplete.CandidateProvider;
import autocomplete.TextSegment;

import app.crashreport.Logger2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JvmStreamsKt;

public final class MikrotikDictionaryProvider implements CandidateProvider
{

    /**
     * Holds the lazily created instance, read and written only through the two static accessors
     * below.
     */
    private static MikrotikDictionaryProvider instance;
    private final Json converter = ServiceLocator.INSTANCE.getJsonDefault();
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int $stable = 8;
    /**
     * Filled only in the constructor; getCandidates returns this list itself.
     */
    private final List items = new ArrayList();

    public MikrotikDictionaryProvider(DefaultConstructorMarker constructorMarker) {
        this();
    }

    private MikrotikDictionaryProvider() {
        this.loadItems();
    }

    public static final MikrotikDictionaryProvider access$getInstance$cp() {
        return instance;
    }

    public static final void access$setInstance$cp(MikrotikDictionaryProvider provider) {
        instance = provider;
    }

    /**
     * No available bytes means no candidates. An IllegalArgumentException from decoding is
     * swallowed without logging, which leaves mikrotikItems null and the list empty. An
     * IOException from available() is logged by the outer catch, and the finally block closes the
     * stream in every case.
     */
    private void loadItems() {
        InputStream inputStream = TermiusApplication.getInstance().getResources().openRawResource(R.raw.mikrotik_dictionary);
        Intrinsics.checkNotNullExpressionValue(inputStream, "openRawResource(...)");
        try {
            if (inputStream.available() > 0) {
                List<DictionaryItem> mikrotikItems = null;
                try {
                    converter.getSerializersModule();
                    mikrotikItems = (List<DictionaryItem>) JvmStreamsKt.decodeFromStream(converter,
                            new ArrayListSerializer(DictionaryItem.Companion.serializer()), inputStream);
                } catch (IllegalArgumentException ignored) {
                } catch (Exception decodeError) {
                    // the Kotlin decoder can throw an undeclared IOException
                    if (!(decodeError instanceof IOException)) {
                        // Such an exception leaves the constructor, so getInstance fails without
                        // storing an instance and a later call tries to load again.
                        throw decodeError;
                    }
                    Logger2.INSTANCE.captureThrowable(decodeError);
                }

                if (mikrotikItems != null && !mikrotikItems.isEmpty()) {
                    Iterator iterator = mikrotikItems.iterator();
                    while (iterator.hasNext()) {
                        DictionaryItem dictionaryItem = (DictionaryItem) iterator.next();
                        // Each entry keeps its command and rating, in resource order.
                        items.add(new TextSegment(dictionaryItem.getCommand(), dictionaryItem.getRating()));
                    }
                }
            }

        } catch (IOException readError) {
            Logger2.INSTANCE.captureThrowable(readError);
        } finally {
            try {
                inputStream.close();
            } catch (Exception closeError) {
                Logger2.INSTANCE.captureThrowable(closeError);
            }
        }
    }

    @Override
    public List getCandidates() {
        return items;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Creates and keeps the instance on the first successful call and returns it afterwards.
         */
        public MikrotikDictionaryProvider getInstance() {
            if (MikrotikDictionaryProvider.access$getInstance$cp() == null) {
                MikrotikDictionaryProvider.access$setInstance$cp(new MikrotikDictionaryProvider((DefaultConstructorMarker) null));
            }
            return MikrotikDictionaryProvider.access$getInstance$cp();
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
