package api;

import com.selvabex.saas.data.api.model.MovieDto;

import java.util.List;

/**
 * JsonMapper kind 11 passes its b field to gson.fromJson to parse movie-search lists.
 */
public final class ResponseListType extends P3.a_2<List<? extends MovieDto>> {
}
