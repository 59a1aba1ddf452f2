package app.cache

import java.util.concurrent.ConcurrentHashMap

/** Panel replies kept per request; PanelApi empties it when the host chain changes. */
object ResponseCache {
    val entries = ConcurrentHashMap<String, String>()
}
