/*
 * Supplies completion candidates from a JSON dictionary bundled as a raw resource. The single
 * instance is created on the first Companion.getInstance call. Its constructor decodes the
 * resource into DictionaryItem objects and turns each into a TextSegment holding the command and
 * its rating. getCandidates then returns that same list for the life of the instance.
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

public final class DefaultDictionaryProvider implements CandidateProvider
{
    /**
     * Holds the lazily created instance, read and written only through the two static accessors
     * below.
     */
    private static DefaultDictionaryProvider instance;
    private final Json converter = ServiceLocator.INSTANCE.getJsonDefault();
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int $stable = 8;
    /**
     * Filled by loadItems in the constructor and returned as-is by getCandidates, so every caller
     * shares this same list.
     */
    private final List items = new ArrayList();

    /**
     * Delegates to the private constructor, which loads the dictionary; the marker argument is not
     * used.
     */
    public DefaultDictionaryProvider(DefaultConstructorMarker constructorMarker) {
        this();
    }

    private DefaultDictionaryProvider() {
        this.loadItems();
    }

    public static final DefaultDictionaryProvider access$getInstance$cp() {
        return instance;
    }

    public static final void access$setInstance$cp(DefaultDictionaryProvider provider) {
        instance = provider;
    }

    /**
     * Decodes only when available() reports bytes, so an empty stream yields no candidates. An
     * IllegalArgumentException from decoding, which kotlinx.serialization's SerializationException
     * extends, sets the result to null so nothing is added. An IOException from available() is
     * logged. The finally block closes the stream in every case and logs close failures too.
     */
    private void loadItems() {
        InputStream inputStream = TermiusApplication.getInstance().getResources().openRawResource(R.raw.default_dictionary);
        Intrinsics.checkNotNullExpressionValue(inputStream, "openRawResource(...)");

        try {
            try {
                if (inputStream.available() > 0) {
                    List<DictionaryItem> defaultItems;
                    try {
                        converter.getSerializersModule();
                        defaultItems = (List<DictionaryItem>) JvmStreamsKt.decodeFromStream(converter,
                                new ArrayListSerializer(DictionaryItem.Companion.serializer()), inputStream);
                    } catch (IllegalArgumentException e) {
                        defaultItems = null;
                    }

                    if (defaultItems != null && !defaultItems.isEmpty()) {
                        Iterator iterator = defaultItems.iterator();
                        while (iterator.hasNext()) {
                            DictionaryItem dictionaryItem = (DictionaryItem) iterator.next();
                            // Each entry keeps its command text and rating, in the order of the
                            // resource.
                            items.add(new TextSegment(dictionaryItem.getCommand(), dictionaryItem.getRating()));
                        }
                    }
                }
            } catch (IOException e) {
                Logger2.INSTANCE.captureThrowable(e);
            }
        } finally {
            try {
                inputStream.close();
            } catch (Exception e2) {
                Logger2.INSTANCE.captureThrowable(e2);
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
         * Creates the instance on the first call and returns that same one on later calls.
         */
        public DefaultDictionaryProvider getInstance() {
            if (DefaultDictionaryProvider.access$getInstance$cp() == null) {
                DefaultDictionaryProvider.access$setInstance$cp(new DefaultDictionaryProvider((DefaultConstructorMarker) null));
            }

            return DefaultDictionaryProvider.access$getInstance$cp();
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
