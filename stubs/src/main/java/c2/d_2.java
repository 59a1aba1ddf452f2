package c2;

import com.google.android.gms.common.internal.IAccountAccessor;

/** Adapter: play-services-base's IAccountAccessor under the name the code uses. */
public interface d_2 extends IAccountAccessor {
}
