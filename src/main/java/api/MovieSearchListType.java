package api;

import com.google.gson.reflect.TypeToken;
import com.selvabex.saas.data.api.model.MovieDto;

import java.util.List;

/**
 * JsonMapper kind 11 passes its getType() to gson.fromJson to parse movie-search lists.
 */
public final class MovieSearchListType extends TypeToken<List<? extends MovieDto>> {
}
