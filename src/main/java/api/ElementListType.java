package api;

import com.selvabex.saas.data.api.model.MovieDto;

import java.util.List;

/**
 * JsonMapper kind 6 passes its b field to gson.fromJson to parse latest-movie lists.
 */
public final class ElementListType extends P3.a_2<List<? extends MovieDto>> {
}
