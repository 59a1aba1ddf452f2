package app.util;

import kotlin.NoWhenBranchMatchedException;

/** Adapter: kotlin.NoWhenBranchMatchedException (a `when` that matched no branch) under the name the code uses. */
public class UnreachableError extends NoWhenBranchMatchedException {
    public UnreachableError() {
        super();
    }
}
