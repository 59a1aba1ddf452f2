package api;

import com.selvabex.saas.data.api.model.SeriesDto;

import java.util.List;

/**
 * JsonMapper kind 0 passes its b field to gson.f to parse series lists.
 */
public final class SeriesListType extends P3.a_2<List<? extends SeriesDto>> {
}
