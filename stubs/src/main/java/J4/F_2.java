package J4;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.ByteString;

/**
 * Adapter: okhttp3.RequestBody.create(ByteString, MediaType) under the name the code uses: a request
 * body of the given media type and bytes.
 */
public final class F_2 extends RequestBody {
    public final x_2 mediaType;
    public final ByteString content;

    public F_2(x_2 mediaType, ByteString content) {
        this.mediaType = mediaType;
        this.content = content;
    }

    @Override
    public MediaType contentType() {
        return mediaType == null ? null : mediaType.type;
    }

    @Override
    public long contentLength() {
        return content.size();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(content);
    }
}
