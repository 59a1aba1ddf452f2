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

/**
 * Each method takes the full url first and repeats username and password on every call; all but
 * authenticate also take an action string from the caller.
 */
public interface XtreamApi {
    @a5.f_2
    Object authenticate(@a5.y_2 String url, @a5.t_2("username") String username, @a5.t_2("password") String password, kotlin.coroutines.Continuation<? super XtreamAuthResponse> continuation);

    @a5.f_2
    Object fetchEpg(@a5.y_2 String url, @a5.t_2("username") String username, @a5.t_2("password") String password, @a5.t_2("stream_id") String streamId, @a5.t_2("action") String action, kotlin.coroutines.Continuation<? super XtreamEpgResponse> continuation);

    /**
     * Same signature and keys as fetchEpg; only the method name and the caller's arguments tell
     * the two apart.
     */
    @a5.f_2
    Object fetchEpgDetails(@a5.y_2 String url, @a5.t_2("username") String username, @a5.t_2("password") String password, @a5.t_2("stream_id") String streamId, @a5.t_2("action") String action, kotlin.coroutines.Continuation<? super XtreamEpgResponse> continuation);

    @a5.f_2
    Object fetchLiveCategories(@a5.y_2 String url, @a5.t_2("username") String username, @a5.t_2("password") String password, @a5.t_2("action") String action, kotlin.coroutines.Continuation<? super List<XtreamLiveCategoryDto>> continuation);

    @a5.f_2
    Object fetchLiveChannels(@a5.y_2 String url, @a5.t_2("username") String username, @a5.t_2("password") String password, @a5.t_2("category_id") String categoryId, @a5.t_2("action") String action, kotlin.coroutines.Continuation<? super List<XtreamLiveChannelDto>> continuation);

    /**
     * Sends category_id under the same key as fetchLiveChannels and fetchVodStreams.
     */
    @a5.f_2
    Object fetchSeries(@a5.y_2 String url, @a5.t_2("username") String username, @a5.t_2("password") String password, @a5.t_2("category_id") String categoryId, @a5.t_2("action") String action, kotlin.coroutines.Continuation<? super List<XtreamSeriesDto>> continuation);

    @a5.f_2
    Object fetchSeriesCategories(@a5.y_2 String url, @a5.t_2("username") String username, @a5.t_2("password") String password, @a5.t_2("action") String action, kotlin.coroutines.Continuation<? super List<XtreamSeriesCategoryDto>> continuation);

    @a5.f_2
    Object fetchSeriesInfo(@a5.y_2 String url, @a5.t_2("username") String username, @a5.t_2("password") String password, @a5.t_2("series_id") String seriesId, @a5.t_2("action") String action, kotlin.coroutines.Continuation<? super XtreamSeriesInfoResponse> continuation);

    @a5.f_2
    Object fetchVodCategories(@a5.y_2 String url, @a5.t_2("username") String username, @a5.t_2("password") String password, @a5.t_2("action") String action, kotlin.coroutines.Continuation<? super List<XtreamVodCategoryDto>> continuation);

    /**
     * The id is sent under vod_id, while ApiRequest names its movie id movie_id.
     */
    @a5.f_2
    Object fetchVodInfo(@a5.y_2 String url, @a5.t_2("username") String username, @a5.t_2("password") String password, @a5.t_2("vod_id") String vodId, @a5.t_2("action") String action, kotlin.coroutines.Continuation<? super XtreamVodInfoResponse> continuation);

    @a5.f_2
    Object fetchVodStreams(@a5.y_2 String url, @a5.t_2("username") String username, @a5.t_2("password") String password, @a5.t_2("category_id") String categoryId, @a5.t_2("action") String action, kotlin.coroutines.Continuation<? super List<XtreamVodStreamDto>> continuation);
}
