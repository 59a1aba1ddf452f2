package q3;

/**
 * Stand-in for play-services-base's ApiExceptionMapper (merged class, {@code kind} 11; the library is not
 * on the build's class path); no member of it is used.
 */
public final class d_2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }
}
