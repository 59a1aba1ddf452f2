package app.gms;

/**
 * Single-method callback that receives one result object when an operation delivers it.
 */
public interface ResultCallback {
    void onResult(Z1.a_2 result);
}
