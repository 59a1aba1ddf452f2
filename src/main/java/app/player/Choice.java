/*
 * Immutable row for a selection list: a label, an optional action, and flags for selected and
 * header. The public constructor filters those flags through a bit mask before delegating to the
 * private one, which rejects a null label.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class Choice {
    public final ChoiceAction action;
    public final String label;
    public final boolean header;
    public final boolean selected;

    // Bit 4 of the mask forces "selected" to false, bit 8 forces "header" to false
    public Choice(String label, ChoiceAction choiceAction, boolean selected, boolean header, int mask) {
        // For example, mask 4 with selected true still yields selected false. ControlClickListener
        // passes 4 for header rows and 8 for track rows, so a header is never shown as selected
        // and a track row is never a header.
        this(label, choiceAction, ((mask & 4) != 0) ? false : selected, ((mask & 8) != 0) ? false : header);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Choice)) {
            return false;
        }
        Choice choice = (Choice) obj;
        return Intrinsics.areEqual(this.label, choice.label) && Intrinsics.areEqual(this.action, choice.action) && this.selected == choice.selected && this.header == choice.header;
    }

    @Override
    public final int hashCode() {
        int labelHash = this.label.hashCode() * 31;
        ChoiceAction choiceAction = this.action;
        // The action may be null, as on header rows, and then it adds 0 to the hash.
        int actionHash = (labelHash + (choiceAction == null ? 0 : choiceAction.hashCode())) * 31;
        int selectedHash = (Boolean.hashCode(this.selected) + actionHash) * 31;
        return Boolean.hashCode(this.header) + selectedHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Choice(label=");
        sb.append(this.label);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(", header=");
        sb.append(this.header);
        sb.append(")");
        return sb.toString();
    }

    private Choice(String label, ChoiceAction choiceAction, boolean selected, boolean header) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.action = choiceAction;
        this.selected = selected;
        this.header = header;
    }
}
