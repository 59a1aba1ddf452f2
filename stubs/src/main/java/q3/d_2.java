package q3;

import com.google.android.gms.common.api.internal.ApiExceptionMapper;

/** Adapter: play-services-base's ApiExceptionMapper (merged class, {@code kind} 11) under the name the code uses. */
public final class d_2 extends ApiExceptionMapper {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }
}
