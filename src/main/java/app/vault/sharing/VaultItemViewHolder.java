/*
 * Base holder for the vault list; bind takes an untyped item, so each subclass casts it to the
 * item class it expects.
 */
package app.vault.sharing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class VaultItemViewHolder extends RecyclerView.ViewHolder {

    public abstract void bind(Object obj);

    public VaultItemViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
    }
}
