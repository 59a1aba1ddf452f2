package app.function;

/**
 * A merged library function type WrapperHolder implements and calls (its findOptional wraps the result
 * in java.util.Optional); the library class is not identified, so this declares only the member used.
 */
public interface Mapper {
    Object findOptional(Object input);
}
