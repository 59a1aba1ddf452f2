/*
 * Suspend lambda that takes a list, a Boolean and a continuation and returns a kotlin.Pair of the
 * list and the flag. invoke builds a fresh instance holding the two values and runs invokeSuspend
 * on it at once. There is no suspension point, so the pair is returned directly, and the two kinds
 * behave the same.
 */
package app.movies;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ListCopyCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public List list;
    public boolean flag;
    public final int kind;

    public ListCopyCoroutine(int arity, kotlin.coroutines.Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        List list = (List) obj;
        // The second argument must be a Boolean; null or another type throws when unboxed.
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj3;
        switch (i) {
            case 0:
                ListCopyCoroutine coroutine = new ListCopyCoroutine(3, completion, 0);
                coroutine.list = list;
                coroutine.flag = booleanValue;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            default:
                ListCopyCoroutine coroutine2 = new ListCopyCoroutine(3, completion, 1);
                coroutine2.list = list;
                coroutine2.flag = booleanValue;
                return coroutine2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // A failed Result passed in is rethrown before any pair is built.
                ResultKt.throwOnFailure(obj);
                return new kotlin.Pair(this.list, Boolean.valueOf(this.flag));
            default:
                ResultKt.throwOnFailure(obj);
                return new kotlin.Pair(this.list, Boolean.valueOf(this.flag));
        }
    }
}
