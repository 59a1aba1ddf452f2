package R2;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Adapter: androidx.activity.contextaware.OnContextAvailableListener under the name the code uses. */
public interface d_2 extends OnContextAvailableListener {
}
