package api;

import com.google.gson.reflect.TypeToken;
import com.selvabex.saas.data.api.model.SeriesDto;

import java.util.List;

/**
 * JsonMapper kind 12 (its default) passes its getType() to gson.fromJson to parse series-search lists.
 */
public final class SeriesSearchListType extends TypeToken<List<? extends SeriesDto>> {
}
