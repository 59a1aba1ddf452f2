package app.buffer;

/**
 * Declaration order matters: selectProfile maps profiles by ordinal.
 */
public enum NetworkType {
    WIFI,
    CELLULAR,
    ETHERNET,
    NONE
}
