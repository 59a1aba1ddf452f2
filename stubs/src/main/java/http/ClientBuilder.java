package http;

import okhttp3.OkHttpClient;

/** Adapter: okhttp3.OkHttpClient.Builder under the name the code uses (the builder is the field). */
public final class ClientBuilder {
    public final OkHttpClient.Builder builder = new OkHttpClient.Builder();
}
