/*
 * Turns a JSON string into a typed object using the Gson instance held by the PanelApi given at
 * construction. kind, also fixed at construction, picks the target type, so one JsonMapper always
 * parses to the same type.
 */
package api;

import com.selvabex.saas.data.api.model.ActivationResponse;
import com.selvabex.saas.data.api.model.PackagesResponse;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
public final class JsonMapper implements Function1 {
    public final int kind;
    /**
     * Supplies the gson used for every parse, and this mapper reads nothing else from it.
     */
    public final PanelApi panelApi;

    public JsonMapper(PanelApi panelApi, int kind) {
        this.kind = kind;
        this.panelApi = panelApi;
    }

    @Override
    public final Object invoke(Object body) {
        int kind = this.kind;
        // The cast to String comes first, so a body that is not a string throws ClassCastException
        // before the null check below runs.
        String json = (String) body;
        PanelApi panelApi = this.panelApi;
        // Kinds 2, 7 and 8 all yield ActivationResponse and kind 1 yields PackagesResponse; the
        // other kinds parse a List typed by the matching ListType. Any kind outside 0 to 11,
        // negatives included, falls through to SeriesSearchListType.
        switch (kind) {
            case 0:
                // checkNotNullParameter rejects a null json by throwing before gson is used, and
                // every case repeats this step.
                Intrinsics.checkNotNullParameter(json, "json");
                // A TypeToken subclass keeps the full List element type at runtime, which lets
                // Gson build a list of SeriesDto objects rather than generic maps. A fresh token
                // is created on each call.
                return panelApi.gson.fromJson(json, new SeriesListType().getType());
            case 1:
                Intrinsics.checkNotNullParameter(json, "json");
                // A plain class needs no TypeToken, so Gson maps the object straight onto
                // PackagesResponse.
                return panelApi.gson.fromJson(json, PackagesResponse.class);
            case 2:
                Intrinsics.checkNotNullParameter(json, "json");
                return panelApi.gson.fromJson(json, ActivationResponse.class);
            case 3:
                Intrinsics.checkNotNullParameter(json, "json");
                return panelApi.gson.fromJson(json, new ChannelListType().getType());
            case 4:
                Intrinsics.checkNotNullParameter(json, "json");
                return panelApi.gson.fromJson(json, new MovieListType().getType());
            case 5:
                Intrinsics.checkNotNullParameter(json, "json");
                return panelApi.gson.fromJson(json, new MovieCategoryListType().getType());
            case 6:
                Intrinsics.checkNotNullParameter(json, "json");
                return panelApi.gson.fromJson(json, new LatestMoviesListType().getType());
            case 7:
                Intrinsics.checkNotNullParameter(json, "json");
                return panelApi.gson.fromJson(json, ActivationResponse.class);
            case 8:
                Intrinsics.checkNotNullParameter(json, "json");
                return panelApi.gson.fromJson(json, ActivationResponse.class);
            case 9:
                Intrinsics.checkNotNullParameter(json, "json");
                return panelApi.gson.fromJson(json, new SeriesCategoryListType().getType());
            case 10:
                Intrinsics.checkNotNullParameter(json, "json");
                return panelApi.gson.fromJson(json, new LatestSeriesListType().getType());
            case 11:
                Intrinsics.checkNotNullParameter(json, "json");
                return panelApi.gson.fromJson(json, new MovieSearchListType().getType());
            default:
                Intrinsics.checkNotNullParameter(json, "json");
                return panelApi.gson.fromJson(json, new SeriesSearchListType().getType());
        }
    }
}
