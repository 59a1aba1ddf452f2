package app.work;

/** Argument type of WrapperHolder's kind-7 constructor (not kept); the library class is not identified and no member of it is used. */
public interface ScopeListener {
}
