/*
 * Turns one map entry whose key is a NameKey into an indented "name = value" line. Byte array
 * values are written out element by element, and any other value goes through String.valueOf.
 * FORMATTER is a shared one-argument function instance.
 */
package app.debug;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class EntryFormatter extends Lambda implements Function1 {
    public static final EntryFormatter FORMATTER = new EntryFormatter(1);

    public EntryFormatter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        Intrinsics.checkNotNullParameter(entry, "entry");
        Object value = entry.getValue();
        String str;
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            Intrinsics.checkNotNullParameter(bytes, "<this>");
            // Formats the bytes as "[b1, b2, ...]"
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            int count = 0;
            for (byte b : bytes) {
                // count is incremented before the test, so a separator goes before every element
                // except the first. Bytes print as signed decimals, so {1, -2} gives "[1, -2]",
                // and an empty array gives "[]".
                if (++count > 1) {
                    builder.append(", ");
                }
                builder.append(String.valueOf(b));
            }
            builder.append("]");
            str = builder.toString();
            Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
        } else {
            str = String.valueOf(entry.getValue());
        }
        NameKey nameKey = (NameKey) entry.getKey();
        return "  " + nameKey.name + " = " + str;
    }
}
