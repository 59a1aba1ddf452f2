package api;

import com.google.gson.reflect.TypeToken;
import com.selvabex.saas.data.api.model.MovieDto;

import java.util.List;

/**
 * JsonMapper kind 6 passes its getType() to gson.fromJson to parse latest-movie lists.
 */
public final class LatestMoviesListType extends TypeToken<List<? extends MovieDto>> {
}
