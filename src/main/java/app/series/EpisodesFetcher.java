/*
 * Fetches all episodes of one series from the server's player API and returns them as a flat list
 * of XtreamEpisodeDto, as the result of a coroutine body. invokeSuspend builds the get_series_info
 * URL from the stored server settings, makes a blocking OkHttp call, and walks the response's
 * "episodes" object, whose keys are season numbers and whose values are arrays of episode objects.
 * Each episode is copied with its season added and decoded through the activity's Gson, and
 * entries that fail to parse are skipped. A network error, an unsuccessful status, a missing body,
 * unreadable JSON or no "episodes" object each yield an empty list.
 */
package app.series;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.common.KeyComparator;
import app.settings.ServerConfig;
import app.settings.SettingsRepository;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;

import com.google.gson.JsonParser;
import com.selvabex.saas.data.api.model.XtreamEpisodeDto;
import com.selvabex.saas.ui.series.SeriesEpisodesActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class EpisodesFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SeriesEpisodesActivity activity;
    public final String seriesId;

    public EpisodesFetcher(SeriesEpisodesActivity activity, String str, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.seriesId = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        // Each launch gets a fresh instance carrying the same activity and series id; the scope
        // argument is not kept.
        return new EpisodesFetcher(this.activity, this.seriesId, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope value is only cast, not used; the body runs straight through without
        // suspending.
        return ((EpisodesFetcher) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result passed in on resumption before any work is done.
        ResultKt.throwOnFailure(obj);
        SeriesEpisodesActivity activity = this.activity;
        SettingsRepository settingsRepository = activity.storage;
        // Both storage and http are read from the activity and must be initialised first;
        // otherwise an UninitializedPropertyAccessException names the missing property.
        if (settingsRepository != null) {
            ServerConfig config = settingsRepository.serverConfig();
            String port = config.port;
            boolean portBlank = StringsKt.isBlank(port);
            String host = config.host;
            StringBuilder sb = new StringBuilder();
            // A blank port or port 80 is left out of the base URL
            sb.append(!portBlank && !port.equals("80") ? "http://" + host + ":" + port : "http://" + host);
            sb.append("/player_api.php?username=").append(config.username).append("&password=").append(config.password).append("&action=get_series_info&series_id=");
            sb.append(this.seriesId);
            String url = sb.toString();
            OkHttpClient okHttpClient = activity.http;
            if (okHttpClient != null) {
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(url);
                Response response;
                try {
                    // execute() blocks the calling thread until the server answers, so this body
                    // has to run off the main thread.
                    response = okHttpClient.newCall(requestBuilder.build()).execute();
                } catch (Exception e) {
                    // A request that gets no answer lists no episodes, as an unsuccessful answer does.
                    return EmptyList.INSTANCE;
                }
                // Starts empty and is replaced only after a valid "episodes" object has been
                // walked, so every early exit below returns the empty list.
                Object episodes = EmptyList.INSTANCE;
                Throwable failure = null;
                try {
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        if (body != null) {
                            String json = body.string();
                            Object parsed;
                            try {
                                // A parse error, or a top level that is not an object, becomes a
                                // failure value and then null instead of propagating.
                                parsed = JsonParser.parseString(json).getAsJsonObject();
                            } catch (Throwable t) {
                                parsed = ResultKt.createFailure(t);
                            }
                            JsonObject root = (JsonObject) (parsed instanceof kotlin.Result.Failure ? null : parsed);
                            if (root != null) {
                                // If "episodes" exists but is not a JSON object, this cast throws,
                                // and the exception leaves through the outer catch after the
                                // response is closed.
                                JsonObject seasons = (JsonObject) root.get("episodes");
                                if (seasons != null) {
                                    java.util.List list = CollectionsKt.createListBuilder();
                                    // Seasons are visited in the order KeyComparator gives their
                                    // keys, and episodes in array order within a season, so the
                                    // list is grouped by season.
                                    for (Map.Entry entry : (List<Map.Entry>) CollectionsKt.sortedWith(seasons.entrySet(), new KeyComparator(10))) {
                                        Object seasonValue;
                                        try {
                                            seasonValue = ((JsonElement) entry.getValue()).getAsJsonArray();
                                        } catch (Throwable t) {
                                            seasonValue = ResultKt.createFailure(t);
                                        }
                                        if (seasonValue instanceof kotlin.Result.Failure) {
                                            seasonValue = null;
                                        }
                                        JsonArray array = (JsonArray) seasonValue;
                                        // A season whose value is not an array is skipped; the
                                        // other seasons still load.
                                        if (array == null) {
                                            continue;
                                        }
                                        for (JsonElement element : array) {
                                            Object item;
                                            try {
                                                item = element.getAsJsonObject();
                                            } catch (Throwable t) {
                                                item = ResultKt.createFailure(t);
                                            }
                                            if (item instanceof kotlin.Result.Failure) {
                                                item = null;
                                            }
                                            JsonObject episodeObject = (JsonObject) item;
                                            // Entries inside a season array that are not objects
                                            // are skipped.
                                            if (episodeObject == null) {
                                                continue;
                                            }
                                            // Copy of the episode with its season number added
                                            JsonObject episodeCopy = new JsonObject();
                                            // Fields are copied one by one, so adding "season"
                                            // leaves the parsed episode object unchanged.
                                            Iterator iterator = episodeObject.entrySet().iterator();
                                            while (iterator.hasNext()) {
                                                Map.Entry field = (Map.Entry) iterator.next();
                                                episodeCopy.add((String) field.getKey(), (JsonElement) field.getValue());
                                            }
                                            Integer seasonNumber = StringsKt.toIntOrNull((String) entry.getKey());
                                            // A key that is not a whole number, such as "S1",
                                            // gives season 0; the key "2" gives 2.
                                            Integer number = seasonNumber != null ? seasonNumber.intValue() : 0;
                                            episodeCopy.add("season", new JsonPrimitive(number));
                                            Object decoded;
                                            try {
                                                Gson gson = activity.gson;
                                                // A decoding failure drops only this episode, and a
                                                // null result from Gson is dropped by the check
                                                // below.
                                                Object raw = gson.fromJson(episodeCopy, TypeToken.get(XtreamEpisodeDto.class));
                                                decoded = (XtreamEpisodeDto) Primitives.wrap(XtreamEpisodeDto.class).cast(raw);
                                            } catch (Throwable t) {
                                                decoded = ResultKt.createFailure(t);
                                            }
                                            if (decoded instanceof kotlin.Result.Failure) {
                                                decoded = null;
                                            }
                                            XtreamEpisodeDto xtreamEpisodeDto = (XtreamEpisodeDto) decoded;
                                            if (xtreamEpisodeDto != null) {
                                                list.add(xtreamEpisodeDto);
                                            }
                                        }
                                    }
                                    episodes = CollectionsKt.build(list);
                                }
                            }
                        }
                    }
                } catch (Throwable t) {
                    failure = t;
                    // Any other error, such as one from reading the body, is kept for closeFinally
                    // and rethrown unchanged.
                    throw sneakyThrow(t);
                } finally {
                    // Closes the response on both paths; passing the failure keeps it as the
                    // reported error if closing also fails.
                    CloseableKt.closeFinally(response, failure);
                }
                // The list comes from a list builder and is read-only.
                return episodes;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("http");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("storage");
            throw null;
        }
    }

    // Rethrows any throwable unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
