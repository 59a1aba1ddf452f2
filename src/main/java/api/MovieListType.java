package api;

import com.google.gson.reflect.TypeToken;
import com.selvabex.saas.data.api.model.MovieDto;

import java.util.List;

/**
 * JsonMapper kind 4 passes its getType() to gson.fromJson to parse movie lists.
 */
public final class MovieListType extends TypeToken<List<? extends MovieDto>> {
}
