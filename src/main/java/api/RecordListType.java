package api;

import com.selvabex.saas.data.api.model.MovieCategoryDto;

import java.util.List;

/**
 * JsonMapper kind 5 passes its b field to gson.fromJson to parse movie-category lists.
 */
public final class RecordListType extends P3.a_2<List<? extends MovieCategoryDto>> {
}
