package Z1;

import com.google.android.gms.common.Feature;

/** Adapter: play-services-base's Feature under the name the code uses. */
public class c_2 extends Feature {
    public c_2(String name, long version) {
        super(name, version);
    }
}
