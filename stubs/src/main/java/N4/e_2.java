package N4;

import com.google.android.gms.common.internal.BaseGmsClient;

/** Adapter: play-services-base's BaseGmsClient.SignOutCallbacks under the name the code uses. */
public interface e_2 extends BaseGmsClient.SignOutCallbacks {
}
