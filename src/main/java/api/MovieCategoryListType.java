package api;

import com.google.gson.reflect.TypeToken;
import com.selvabex.saas.data.api.model.MovieCategoryDto;

import java.util.List;

/**
 * JsonMapper kind 5 passes its getType() to gson.fromJson to parse movie-category lists.
 */
public final class MovieCategoryListType extends TypeToken<List<? extends MovieCategoryDto>> {
}
