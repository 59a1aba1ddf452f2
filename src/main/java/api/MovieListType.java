package api;

import com.selvabex.saas.data.api.model.MovieDto;

import java.util.List;

/**
 * JsonMapper kind 4 passes its b field to gson.f to parse movie lists.
 */
public final class MovieListType extends P3.a_2<List<? extends MovieDto>> {
}
