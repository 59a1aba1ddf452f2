package glidemodule;

import com.bumptech.glide.module.AppGlideModule;

import kotlin.ResultKt;

/**
 * Adapter: com.bumptech.glide.module.AppGlideModule under the name the code uses (the int the
 * constructor takes is the merged class's kind and is not used), plus createFailure(t) =
 * kotlin.ResultKt.createFailure(t), the failed value of a kotlin.Result.
 */
public abstract class BaseGlideModule extends AppGlideModule {
    protected BaseGlideModule(int kind) {
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
