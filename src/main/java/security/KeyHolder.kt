package security

import api.PanelApi

/**
 * The panel key. A panel message travels as its UTF-8 bytes XOR the key's bytes (repeating), written as
 * uppercase hex ([PanelApi.HEX_DIGITS]); a stored override (PREF_KEY_XOR_KEY) replaces the key.
 */
object KeyHolder {
    @Volatile @JvmStatic var key: String = "loopback-panel-key"

    @JvmStatic fun encode(text: String): String {
        val k = key.toByteArray(Charsets.UTF_8)
        val out = StringBuilder()
        text.toByteArray(Charsets.UTF_8).forEachIndexed { i, b ->
            val v = (b.toInt() xor k[i % k.size].toInt()) and 0xFF
            out.append(PanelApi.HEX_DIGITS[v shr 4]).append(PanelApi.HEX_DIGITS[v and 15])
        }
        return out.toString()
    }

    @JvmStatic fun decode(hex: String): String {
        val k = key.toByteArray(Charsets.UTF_8)
        val text = hex.trim().uppercase()
        require(text.length % 2 == 0) { "odd hex length" }
        val bytes = ByteArray(text.length / 2) { i ->
            val hi = PanelApi.HEX_DIGITS.indexOf(text[2 * i])
            val lo = PanelApi.HEX_DIGITS.indexOf(text[2 * i + 1])
            require(hi >= 0 && lo >= 0) { "not hex" }
            (((hi shl 4) or lo) xor k[i % k.size].toInt()).toByte()
        }
        return String(bytes, Charsets.UTF_8)
    }
}
