package f;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

/**
 * Adapter: androidx.activity.result.ActivityResult under the name the code uses (arguments as the code
 * passes them: intent, result code). ActivityResult is final,
 * so this holds one.
 */
public final class a_2 {
    public final ActivityResult result;

    public a_2(Intent data, int resultCode) {
        this.result = new ActivityResult(resultCode, data);
    }
}
