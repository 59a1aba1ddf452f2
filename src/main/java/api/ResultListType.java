package api;

import com.selvabex.saas.data.api.model.SeriesDto;

import java.util.List;

/**
 * JsonMapper kind 10 passes its b field to gson.fromJson to parse latest-series lists.
 */
public final class ResultListType extends P3.a_2<List<? extends SeriesDto>> {
}
