package app.transform;

/** A merged library interface WrapperHolder implements; the library class is not identified and no member of it is used. */
public interface ValueTransform {
}
