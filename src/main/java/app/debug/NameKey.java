/*
 * Wraps a name string as a key whose equality, hash and text all come from the name; a null name
 * passes equals but makes hashCode throw.
 */
package app.debug;

import kotlin.jvm.internal.Intrinsics;

public final class NameKey {
    public final String name;

    public NameKey(String str) {
        this.name = str;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof NameKey) && Intrinsics.areEqual(this.name, ((NameKey) obj).name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
