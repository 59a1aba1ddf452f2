package app.model;

/** The input type WrapperHolder.findOptional casts to; the library class is not identified and no member of it is used. */
public interface SourceValue {
}
