package api;

import com.selvabex.saas.data.api.model.SeriesCategoryDto;

import java.util.List;

/**
 * JsonMapper kind 9 passes its b field to gson.fromJson to parse series-category lists.
 */
public final class RowListType extends P3.a_2<List<? extends SeriesCategoryDto>> {
}
