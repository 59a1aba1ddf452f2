package Y4;

import java.io.IOException;

import retrofit2.Converter;

/** Adapter: retrofit2.Converter under the name the code uses: d(value) = convert(value). */
public interface l_2 extends Converter<Object, Object> {
    Object d(Object value) throws IOException;

    @Override
    default Object convert(Object value) throws IOException {
        return d(value);
    }
}
