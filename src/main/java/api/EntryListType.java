package api;

import com.selvabex.saas.data.api.model.LiveChannel;

import java.util.List;

/**
 * JsonMapper kind 3 passes its b field to gson.fromJson to parse channel lists.
 */
public final class EntryListType extends P3.a_2<List<? extends LiveChannel>> {
}
