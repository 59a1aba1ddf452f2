package api

import com.google.gson.JsonParser

/**
 * Reads a panel reply body (already decoded by the transport) before it is parsed. An activation reply goes to
 * its caller as it is, which reads its status and message; a data reply that is a refusal
 * ({"status": <not 100/101>, "message": …}) instead of the data fails with the panel's message.
 */
object ApiResponse {
    fun interpretActive(body: String?): Result<String> = reply(body)
    fun interpretLogin(body: String?): Result<String> = reply(body)
    fun interpretRestore(body: String?): Result<String> = reply(body)
    fun interpretPackages(body: String?): Result<String> = data(body)
    fun interpretChannels(body: String?): Result<String> = data(body)
    fun interpretMovieCategories(body: String?): Result<String> = data(body)
    fun interpretMoviesList(body: String?): Result<String> = data(body)
    fun interpretLatestMovies(body: String?): Result<String> = data(body)
    fun interpretSeriesList(body: String?): Result<String> = data(body)
    fun interpretSeriesCategories(body: String?): Result<String> = data(body)
    fun interpretLatestSeries(body: String?): Result<String> = data(body)
    fun interpretMovieSearch(body: String?): Result<String> = data(body)
    fun interpretSeriesSearch(body: String?): Result<String> = data(body)

    private fun reply(body: String?): Result<String> =
        if (body.isNullOrBlank()) Result.failure(IllegalStateException("Empty panel reply")) else Result.success(body)

    private fun data(body: String?): Result<String> = reply(body).mapCatching { text ->
        val json = JsonParser.parseString(text)
        if (json.isJsonObject && json.asJsonObject.has("status")) {
            val status = json.asJsonObject.get("status").asInt
            if (status != 100 && status != 101) throw IllegalStateException(json.asJsonObject.get("message")?.asString ?: "Panel refused ($status)")
        }
        text
    }
}
