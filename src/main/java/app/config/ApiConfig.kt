package app.config

/**
 * The panel's address, [SCHEME]://[HOST][PATH]. HOST is a setting: the system property "panel.host", or a value
 * set before the app's PanelApi is made; every run and test points it at the replacement server on this machine.
 */
object ApiConfig {
    const val SCHEME = "http"
    @JvmField var HOST: String = System.getProperty("panel.host") ?: "127.0.0.1:8088"
    const val PATH = "/v6/api"
}
