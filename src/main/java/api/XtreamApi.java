/*
 * Declares the Xtream endpoints as a Retrofit interface in which every call is a GET. The full
 * address of each call comes from the url argument, and credentials and selectors are sent as
 * query parameters. Each method is a Kotlin suspend function seen from Java: the trailing
 * Continuation receives the parsed body, and the Object return value is either the result or the
 * coroutine-suspended marker. buildBaseUrl hands URL building to XtreamClient's companion.
 */
package api;

import com.selvabex.saas.data.api.model.XtreamAuthResponse;
import com.selvabex.saas.data.api.model.XtreamEpgResponse;
import com.selvabex.saas.data.api.model.XtreamLiveCategoryDto;
import com.selvabex.saas.data.api.model.XtreamLiveChannelDto;
import com.selvabex.saas.data.api.model.XtreamSeriesCategoryDto;
import com.selvabex.saas.data.api.model.XtreamSeriesDto;
import com.selvabex.saas.data.api.model.XtreamSeriesInfoResponse;
import com.selvabex.saas.data.api.model.XtreamVodCategoryDto;
import com.selvabex.saas.data.api.model.XtreamVodInfoResponse;
import com.selvabex.saas.data.api.model.XtreamVodStreamDto;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface XtreamApi {
    static String buildBaseUrl(String host, String port) {
        return XtreamClient.Companion.buildBaseUrl(host, port);
    }

    @GET
    Object authenticate(@Url String url, @Query("username") String username, @Query("password") String password, kotlin.coroutines.Continuation<? super XtreamAuthResponse> continuation);

    /**
     * The action query names the Xtream operation, so fetchEpg and fetchEpgDetails differ only in
     * the action string the caller passes.
     */
    @GET
    Object fetchEpg(@Url String url, @Query("username") String username, @Query("password") String password, @Query("stream_id") String streamId, @Query("action") String action, kotlin.coroutines.Continuation<? super XtreamEpgResponse> continuation);

    @GET
    Object fetchEpgDetails(@Url String url, @Query("username") String username, @Query("password") String password, @Query("stream_id") String streamId, @Query("action") String action, kotlin.coroutines.Continuation<? super XtreamEpgResponse> continuation);

    @GET
    Object fetchLiveCategories(@Url String url, @Query("username") String username, @Query("password") String password, @Query("action") String action, kotlin.coroutines.Continuation<? super List<XtreamLiveCategoryDto>> continuation);

    @GET
    Object fetchLiveChannels(@Url String url, @Query("username") String username, @Query("password") String password, @Query("category_id") String categoryId, @Query("action") String action, kotlin.coroutines.Continuation<? super List<XtreamLiveChannelDto>> continuation);

    @GET
    Object fetchSeries(@Url String url, @Query("username") String username, @Query("password") String password, @Query("category_id") String categoryId, @Query("action") String action, kotlin.coroutines.Continuation<? super List<XtreamSeriesDto>> continuation);

    @GET
    Object fetchSeriesCategories(@Url String url, @Query("username") String username, @Query("password") String password, @Query("action") String action, kotlin.coroutines.Continuation<? super List<XtreamSeriesCategoryDto>> continuation);

    /**
     * seriesId is sent as series_id, and the reply is a single XtreamSeriesInfoResponse rather
     * than a list.
     */
    @GET
    Object fetchSeriesInfo(@Url String url, @Query("username") String username, @Query("password") String password, @Query("series_id") String seriesId, @Query("action") String action, kotlin.coroutines.Continuation<? super XtreamSeriesInfoResponse> continuation);

    @GET
    Object fetchVodCategories(@Url String url, @Query("username") String username, @Query("password") String password, @Query("action") String action, kotlin.coroutines.Continuation<? super List<XtreamVodCategoryDto>> continuation);

    /**
     * vodId is sent under the key vod_id, and the reply is a single XtreamVodInfoResponse.
     */
    @GET
    Object fetchVodInfo(@Url String url, @Query("username") String username, @Query("password") String password, @Query("vod_id") String vodId, @Query("action") String action, kotlin.coroutines.Continuation<? super XtreamVodInfoResponse> continuation);

    @GET
    Object fetchVodStreams(@Url String url, @Query("username") String username, @Query("password") String password, @Query("category_id") String categoryId, @Query("action") String action, kotlin.coroutines.Continuation<? super List<XtreamVodStreamDto>> continuation);
}
