package api;

import com.selvabex.saas.data.api.model.SeriesDto;

import java.util.List;

/**
 * JsonMapper kind 12 (its default) passes its b field to gson.fromJson to parse series-search lists.
 */
public final class ItemListType extends P3.a_2<List<? extends SeriesDto>> {
}
