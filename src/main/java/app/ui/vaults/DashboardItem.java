/*
 * Immutable value for one dashboard row: a title, an icon resource id that the row view hands to a
 * painter loader, an optional count and a click callback. The constructor rejects a null title or
 * callback. equals and hashCode cover all four fields, so two items with the same text but
 * different callback objects are unequal unless the callbacks themselves compare equal.
 */
package app.ui.vaults;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DashboardItem {
   private final String title;
   private final int icon;
   /**
    * May be null; the row view shows the count only when it is above zero.
    */
   private final Integer count;
   private final Function0<Unit> onClick;

   public DashboardItem(String title, int icon, Integer count, Function0<Unit> onClick) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      this.title = title;
      this.icon = icon;
      this.count = count;
      this.onClick = onClick;
   }

   public final Integer getCount() {
      return this.count;
   }

   public final int getIcon() {
      return this.icon;
   }

   public final Function0<Unit> getOnClick() {
      return this.onClick;
   }

   public final String getTitle() {
      return this.title;
   }

   @Override
   public String toString() {
      String title = this.title;
      int icon = this.icon;
      Integer count = this.count;
      Function0<Unit> onClick = this.onClick;
      return "DashboardItem(title=" + title + ", icon=" + icon + ", count=" + count + ", onClick=" + onClick + ")";
   }

   @Override
   public int hashCode() {
      // Folds the fields in declaration order with factor 31. A null count contributes 0, so null
      // and a count of 0 hash alike but are still told apart by equals.
      int result = this.title.hashCode();
      result = result * 31 + Integer.hashCode(this.icon);
      Integer count = this.count;
      int countHash = count == null ? 0 : count.hashCode();
      return (result * 31 + countHash) * 31 + this.onClick.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DashboardItem)) {
         return false;
      } else {
         DashboardItem item = (DashboardItem) other;
         if (!Intrinsics.areEqual(this.title, item.title)) {
            return false;
         } else if (this.icon != item.icon) {
            return false;
         } else if (!Intrinsics.areEqual(this.count, item.count)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.onClick, item.onClick);
         }
      }
   }
}
