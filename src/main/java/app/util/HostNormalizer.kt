package app.util

import app.config.ApiConfig
import java.net.URI

/** A panel host as the host chain holds it: a full URL, with the scheme and the panel path when they are left out. */
object HostNormalizer {
    fun normalize(host: String): String {
        val trimmed = host.trim().trimEnd('/')
        val url = if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) trimmed else "${ApiConfig.SCHEME}://$trimmed"
        return if (runCatching { URI(url).path }.getOrNull().isNullOrEmpty()) url + ApiConfig.PATH else url
    }
}
