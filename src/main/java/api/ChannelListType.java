package api;

import com.google.gson.reflect.TypeToken;
import com.selvabex.saas.data.api.model.LiveChannel;

import java.util.List;

/**
 * JsonMapper kind 3 passes its getType() to gson.fromJson to parse channel lists.
 */
public final class ChannelListType extends TypeToken<List<? extends LiveChannel>> {
}
