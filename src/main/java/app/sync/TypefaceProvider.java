/*
 * Turns the terminal font the user picked into an Android Typeface. getFontList pairs display
 * names from one string array resource with values from another by position. getTypeface finds the
 * stored font value among those pairs and loads that font from the app assets. A font missing from
 * the list, or an asset load that throws a RuntimeException, yields null.
 */
package app.sync;

import android.content.Context;
import android.graphics.Typeface;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class TypefaceProvider {

    private final Context context;
    private final TerminalFontSizeRepository terminalFontParametersRepository;

    public TypefaceProvider(Context context, TerminalFontSizeRepository repository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(repository, "terminalFontParametersRepository");

        this.context = context;
        this.terminalFontParametersRepository = repository;
    }

    public final List getFontList() {
        String[] fontArray = this.context.getResources().getStringArray(R.array.FontArray);
        Intrinsics.checkNotNullExpressionValue(fontArray, "getStringArray(...)");
        String[] fontValues = this.context.getResources().getStringArray(R.array.FontValues);
        Intrinsics.checkNotNullExpressionValue(fontValues, "getStringArray(...)");
        // zip stops at the shorter array, so any extra entry in either resource is dropped; each
        // Pair holds the name first and the value second.
        return ArraysKt.zip(fontArray, fontValues);
    }

    public final Typeface getTypeface() {
        Typeface typeface = null;
        // LiveData returns null when no value has been set yet, hence the default below, which
        // matches the default path used by the repository.
        String fontTerminal = (String) this.terminalFontParametersRepository.getFontTerminalLive().getValue();
        if (fontTerminal == null) {
            fontTerminal = "fonts/SourceCodePro-Medium.ttf";
        }

        Pair keyPair = null;
        for (Object next : getFontList()) {
            if (Intrinsics.areEqual(((Pair) next).getSecond(), fontTerminal)) {
                keyPair = (Pair) next;
                break;
            }
        }
        Pair selectedFont = keyPair;
        if (selectedFont == null) {
            return null;
        }

        TypefaceModel typefaceModel = new TypefaceModel((String) selectedFont.getFirst(), (String) selectedFont.getSecond());
        try {
            typeface = Typeface.createFromAsset(this.context.getAssets(), typefaceModel.getTypefacePath());
        } catch (RuntimeException e) {
            // Missing or unreadable font asset: no typeface
        }
        return typeface;
    }
}
