package util;

/**
 * Adapter: com.bumptech.glide.util.Util's hex digit table (HEX_CHAR_ARRAY, private there); the code
 * reads it only to have Util initialised.
 */
public final class HexChars {
    public static final char[] chars = "0123456789abcdef".toCharArray();

    private HexChars() {
    }
}
