package api;

import com.google.gson.reflect.TypeToken;
import com.selvabex.saas.data.api.model.SeriesDto;

import java.util.List;

/**
 * JsonMapper kind 0 passes its getType() to gson.fromJson to parse series lists.
 */
public final class SeriesListType extends TypeToken<List<? extends SeriesDto>> {
}
