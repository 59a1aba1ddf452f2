package api;

import com.google.gson.reflect.TypeToken;
import com.selvabex.saas.data.api.model.SeriesCategoryDto;

import java.util.List;

/**
 * JsonMapper kind 9 passes its getType() to gson.fromJson to parse series-category lists.
 */
public final class SeriesCategoryListType extends TypeToken<List<? extends SeriesCategoryDto>> {
}
