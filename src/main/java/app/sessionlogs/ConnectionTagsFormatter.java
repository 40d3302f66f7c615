/*
 * Builds a one-line, comma-separated summary for a recent connection. Blank custom tags are
 * dropped and each remaining tag is capped at 64 characters. Local and serial connections show
 * only the tags. Other types put a label from ConnectionLabelBuilder first, built from a UsedHost
 * wrapper with two empty lists. The finished summary is capped at 256 characters.
 */
package app.sessionlogs;

import android.content.Context;

import app.session.ConnectionLabelBuilder;

import com.server.auditor.ssh.client.models.UsedHost;
import com.server.auditor.ssh.client.models.connections.ConnectionType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.hosts.model.LastConnectionDbModel;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ConnectionTagsFormatter {
   private final ConnectionLabelBuilder getConnectionTagsUseCase;
   public static final ConnectionTagsFormatter.Companion Companion = new ConnectionTagsFormatter.Companion();

   public ConnectionTagsFormatter(ConnectionLabelBuilder getConnectionTagsUseCase) {
      this.getConnectionTagsUseCase = getConnectionTagsUseCase;
   }

   public final String buildTagsSummary(Context context, LastConnectionDbModel lastConnection) {
      ConnectionType connectionType = lastConnection.getResolvedConnectionType();
      Iterable customTags = lastConnection.getCustomTags();
      ArrayList nonBlankTags = new ArrayList<>();
      for (Object tag : customTags) {
         if (!StringsKt.isBlank((String) tag)) {
            nonBlankTags.add(tag);
         }
      }

      // The non-blank list's size is used as the capacity hint, so the truncated list never needs
      // to grow.
      Collection truncatedTags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonBlankTags, 10));
      Iterator iterator = nonBlankTags.iterator();
      while (iterator.hasNext()) {
         truncatedTags.add(this.truncate((String) iterator.next(), 64));
      }

      String result;
      // Local and serial entries have no host label, so only their tags are joined; every other
      // type leads with the label.
      switch (connectionType) {
         case local:
         case serial:
            result = CollectionsKt.joinToString$default(truncatedTags, ", ", null, null, 0, null, null, 62, null);
            break;
         default: {
            // The label always comes first, so with no tags the summary is just the label.
            String label = this.getConnectionTagsUseCase.buildLabelText(context, new UsedHost(lastConnection), CollectionsKt.emptyList(), CollectionsKt.emptyList());
            List parts = CollectionsKt.createListBuilder();
            parts.add(label);
            parts.addAll(truncatedTags);
            result = CollectionsKt.joinToString$default(CollectionsKt.build(parts), ", ", null, null, 0, null, null, 62, null);
            break;
         }
      }

      // The joined text gets a second, overall cap, because many tags of up to 64 characters each
      // can still make a long line.
      return this.truncate(result, 256);
   }

   /**
    * Returns text unchanged up to maxLength, otherwise keeps maxLength - 1 characters and appends
    * one ellipsis. For example, a 70-character tag with a limit of 64 becomes its first 63
    * characters plus "…", which is exactly 64.
    */
   private final String truncate(String text, int maxLength) {
      if (text.length() <= maxLength) {
         return text;
      }
      return StringsKt.take(text, maxLength - 1) + "…";
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
