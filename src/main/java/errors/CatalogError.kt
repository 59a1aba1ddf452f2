package errors

/** A failure the app explains to the user in words of its own (or of the panel's reply). */
sealed class CatalogError(message: String?) : Exception(message) {
    /** The server refused the activation or login; [message] is its reason. */
    class AuthFailure(message: String?) : CatalogError(message)
}
