package results;

import kotlin.ResultKt;

/** Adapter: kotlin.ResultKt.throwOnFailure (rethrows a resumed failure) under the name the code uses. */
public final class Results {
    private Results() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
