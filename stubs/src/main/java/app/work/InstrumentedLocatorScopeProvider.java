package app.work;

/** Argument type of WrapperHolder's kind-7 constructor; the library class is not identified and no member of it is used. */
public interface InstrumentedLocatorScopeProvider {
}
