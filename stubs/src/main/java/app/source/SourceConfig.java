package app.source;

/** Argument type of WrapperHolder's kind-6 constructor; the library class is not identified and no member of it is used. */
public interface SourceConfig {
}
