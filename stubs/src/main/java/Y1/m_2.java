package Y1;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/** Adapter: play-services-base's ApiException under the name the code uses. */
public class m_2 extends ApiException {
    public m_2(Status status) {
        super(status);
    }
}
