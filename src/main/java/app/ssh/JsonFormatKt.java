/*
 * Reformats JSON-like or key=value text by inserting line breaks and four-space indentation around
 * brackets, braces and commas, working character by character without tracking quotes.
 */
package app.ssh;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.Unit;

public abstract class JsonFormatKt {
    private static final String indent(int level) {
        return StringsKt.repeat("    ", level);
    }

    public static final String prettyPrintJson(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        StringBuilder result = new StringBuilder();
        int indentLevel = 0;

        for (int index = 0; index < input.length(); ++index) {
            char ch = input.charAt(index);
            switch (ch) {
                case ',':
                    result.append(ch);
                    result.append("\n" + indent(indentLevel));
                    break;
                // Emits a spaced equals sign and skips the spaces after it: the loop steps past
                // them and the final decrement lets the for loop land on the next non-space
                // character, so a= b becomes a = b.
                case '=':
                    result.append(" = ");

                    do {
                        ++index;
                    } while (index < input.length() && input.charAt(index) == ' ');

                    --index;
                    Unit unit = Unit.INSTANCE;
                    break;
                case '[':
                case '{':
                    result.append(ch);
                    ++indentLevel;
                    result.append("\n" + indent(indentLevel));
                    break;
                case ']':
                case '}':
                    // More closers than openers drive the level below zero, and repeat then throws
                    // IllegalArgumentException.
                    --indentLevel;
                    result.append("\n" + indent(indentLevel) + ch);
                    break;
                default:
                    result.append(ch);
            }
        }

        String formatted = result.toString();
        Intrinsics.checkNotNullExpressionValue(formatted, "toString(...)");
        return formatted;
    }
}
