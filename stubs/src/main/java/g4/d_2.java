package g4;

/**
 * Adapter: kotlin.coroutines.Continuation under the name the code uses. The continuations the Java code makes
 * (i4.c_2, i4.i_2) are d_2s; continuations made by Kotlin or by a library are not, so the lines that receive
 * those are typed kotlin.coroutines.Continuation.
 */
public interface d_2<T> extends kotlin.coroutines.Continuation<T> {
}
