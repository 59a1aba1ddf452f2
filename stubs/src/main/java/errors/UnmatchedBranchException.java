package errors;

import kotlin.NoWhenBranchMatchedException;

/** Adapter: kotlin.NoWhenBranchMatchedException (a `when` that matched no branch) under the name the code uses. */
public class UnmatchedBranchException extends NoWhenBranchMatchedException {
    public UnmatchedBranchException() {
        super();
    }
}
