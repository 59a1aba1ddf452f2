package api;

import com.google.gson.reflect.TypeToken;
import com.selvabex.saas.data.api.model.SeriesDto;

import java.util.List;

/**
 * JsonMapper kind 10 passes its getType() to gson.fromJson to parse latest-series lists.
 */
public final class LatestSeriesListType extends TypeToken<List<? extends SeriesDto>> {
}
