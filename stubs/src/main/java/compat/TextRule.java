package compat;

/**
 * A merged library text-type check (the library class is not identified): {@code type} is the code the
 * subclass is built with, matches(CharSequence) the check.
 */
public abstract class TextRule {
    public final int type;

    public TextRule(int type) {
        this.type = type;
    }

    public abstract boolean matches(CharSequence text);
}
