/*
 * A TextRule that matches only PrecomputedText instances; its int type is passed to TextRule.
 */
package text.spans;

import android.text.PrecomputedText;

import compat.TextRule;

public final class PrecomputedTextRule extends TextRule {
    @Override
    public final boolean matches(CharSequence text) {
        return text instanceof PrecomputedText;
    }

    public PrecomputedTextRule(int type) {
        super(type);
    }
}
