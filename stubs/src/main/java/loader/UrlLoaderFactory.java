/*
 * Builds one stream fetcher per load, which enqueues a single OkHttp call for the URL with its
 * headers. The fetcher hands a successful body to Glide as a sized stream and closes both the
 * stream and the body in cleanup.
 */
package loader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Adapter: Glide's OkHttp integration, OkHttpUrlLoader.Factory (with its loader and stream fetcher),
 * under the name the code uses: loads GlideUrls as InputStreams through the given OkHttpClient. The
 * okhttp3-integration artifact is not a dependency, so its few classes are written out here on
 * Glide's and OkHttp's public API.
 */
public final class UrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
    public final Call.Factory client;

    public UrlLoaderFactory(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
        return new ModelLoader<GlideUrl, InputStream>() {
            @Override
            public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
                return new LoadData<>(model, new StreamFetcher(client, model));
            }

            @Override
            public boolean handles(GlideUrl url) {
                return true;
            }
        };
    }

    @Override
    public void teardown() {
    }

    /** OkHttpStreamFetcher: one call per load, the body handed over as a sized stream. */
    static final class StreamFetcher implements DataFetcher<InputStream>, Callback {
        private final Call.Factory client;
        private final GlideUrl url;
        private InputStream stream;
        private ResponseBody responseBody;
        private DataCallback<? super InputStream> callback;
        private volatile Call call;

        StreamFetcher(Call.Factory client, GlideUrl url) {
            this.client = client;
            this.url = url;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
            Request.Builder requestBuilder = new Request.Builder().url(url.toStringUrl());
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                requestBuilder.addHeader(header.getKey(), header.getValue());
            }
            this.callback = callback;
            call = client.newCall(requestBuilder.build());
            call.enqueue(this);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            callback.onLoadFailed(e);
        }

        @Override
        public void onResponse(Call call, Response response) {
            responseBody = response.body();
            // Here a successful response with no body is reported through onLoadFailed as an
            // HttpException. Glide's OkHttpStreamFetcher instead requires the body with
            // Preconditions.checkNotNull, which throws.
            if (response.isSuccessful() && responseBody != null) {
                stream = ContentLengthInputStream.obtain(responseBody.byteStream(), responseBody.contentLength());
                callback.onDataReady(stream);
            } else {
                callback.onLoadFailed(new HttpException(response.message(), response.code()));
            }
        }

        @Override
        public void cleanup() {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException ignored) {
                // Ignored, as Glide's fetcher does.
            }
            if (responseBody != null) {
                responseBody.close();
            }
            callback = null;
        }

        @Override
        public void cancel() {
            Call local = call;
            if (local != null) {
                local.cancel();
            }
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
