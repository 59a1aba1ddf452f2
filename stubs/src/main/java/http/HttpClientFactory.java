package http;

import okhttp3.OkHttpClient;

/**
 * Adapter: okhttp3.OkHttpClient under the name the code uses, built from a ClientBuilder as
 * OkHttpClient.Builder.build() builds it. An injected client must be one of these to be cast to it.
 */
public class HttpClientFactory extends OkHttpClient {
    public HttpClientFactory(ClientBuilder builder) {
        super(builder.builder);
    }
}
