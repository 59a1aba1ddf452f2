package functions;

import kotlin.jvm.functions.Function4;

/**
 * Adapter: kotlin.jvm.functions.Function4 under the name the code uses (a suspend lambda of 3
 * parameters is a Function4). Its type arguments are fixed to Object, as SuspendLambda's are.
 */
public interface QuadFunction extends Function4<Object, Object, Object, Object, Object> {
}
