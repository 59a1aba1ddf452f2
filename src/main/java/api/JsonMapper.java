package api;

import com.selvabex.saas.data.api.model.ActivationResponse;
import com.selvabex.saas.data.api.model.PackagesResponse;

import java.util.List;

/**
 * invoke parses a JSON string into the target picked by kind, using panelApi.gson.
 */
public final class JsonMapper implements o4.l_2 {
    public final int kind;
    public final PanelApi panelApi;

    public JsonMapper(PanelApi panelApi, int kind) {
        this.kind = kind;
        this.panelApi = panelApi;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // A non-String argument throws ClassCastException before parsing starts.
        String str = (String) obj;
        PanelApi panelApi = this.panelApi;
        // Kinds 2, 7 and 8 all yield ActivationResponse and kind 1 yields PackagesResponse; the
        // other kinds parse a List typed by the matching ListType. Any kind outside 0 to 11,
        // negatives included, falls through to SeriesSearchListType.
        switch (kind) {
            case 0:
                p4.i_2.e("json", str);
                return (List) panelApi.gson.fromJson(str, new SeriesListType().getType());
            case 1:
                p4.i_2.e("json", str);
                return (PackagesResponse) panelApi.gson.fromJson(str, PackagesResponse.class);
            case 2:
                p4.i_2.e("json", str);
                return (ActivationResponse) panelApi.gson.fromJson(str, ActivationResponse.class);
            case 3:
                p4.i_2.e("json", str);
                return (List) panelApi.gson.fromJson(str, new ChannelListType().getType());
            case 4:
                p4.i_2.e("json", str);
                return (List) panelApi.gson.fromJson(str, new MovieListType().getType());
            case 5:
                p4.i_2.e("json", str);
                return (List) panelApi.gson.fromJson(str, new MovieCategoryListType().getType());
            case 6:
                p4.i_2.e("json", str);
                return (List) panelApi.gson.fromJson(str, new LatestMoviesListType().getType());
            case 7:
                p4.i_2.e("json", str);
                return (ActivationResponse) panelApi.gson.fromJson(str, ActivationResponse.class);
            case 8:
                p4.i_2.e("json", str);
                return (ActivationResponse) panelApi.gson.fromJson(str, ActivationResponse.class);
            case 9:
                p4.i_2.e("json", str);
                return (List) panelApi.gson.fromJson(str, new SeriesCategoryListType().getType());
            case 10:
                p4.i_2.e("json", str);
                return (List) panelApi.gson.fromJson(str, new LatestSeriesListType().getType());
            case 11:
                p4.i_2.e("json", str);
                return (List) panelApi.gson.fromJson(str, new MovieSearchListType().getType());
            default:
                p4.i_2.e("json", str);
                return (List) panelApi.gson.fromJson(str, new SeriesSearchListType().getType());
        }
    }
}
