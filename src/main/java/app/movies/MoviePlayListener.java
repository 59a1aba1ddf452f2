/*
 * Starts playback of a movie when its view is clicked. A non-blank streamPath is played directly.
 * Otherwise a URL is built from the server settings and the numeric movie id, and the click does
 * nothing if no URL results. Playback runs in PlayMovieCoroutine, which is launched in the
 * activity's lifecycle scope.
 */
package app.movies;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.settings.ServerConfig;
import app.settings.SettingsRepository;

import com.selvabex.saas.ui.movies.MovieDetailActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import util.DataHelpers;

public final class MoviePlayListener implements View.OnClickListener {
    public final String streamPath;
    public final MovieDetailActivity activity;
    public final String movieId;
    public final String fileExtension;
    public final String movieTitle;

    public MoviePlayListener(String streamPath, MovieDetailActivity activity, String movieId, String fileExtension,
                             String movieTitle) {
        this.streamPath = streamPath;
        this.activity   = activity;
        this.movieId    = movieId;
        this.fileExtension = fileExtension;
        this.movieTitle = movieTitle;
    }

    @Override
    public final void onClick(View view) {
        MovieDetailActivity detailActivity = this.activity;
        String path = this.streamPath;
        String url         = null;
        if (path != null) {
            // A blank stream path counts as absent and falls through to building a URL.
            if (StringsKt.isBlank(path)) {
                path = null;
            }
            if (path != null) url = path;
        }
        String id           = this.movieId;
        if (url == null) {
            SettingsRepository settings    = detailActivity.storage;
            // storage must be initialised on the activity whenever a click needs a built URL;
            // otherwise this throws.
            if (settings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("storage");
                throw null;
            }
            ServerConfig server   = settings.serverConfig();
            // A movie id that is not a whole number leaves url null, so the click is ignored.
            Long parsedId        = StringsKt.toLongOrNull(id);
            if (parsedId != null) {
                long streamId    = parsedId;
                String port    = server.port;
                String base;
                if (!StringsKt.isBlank(port)
                    && !port.equals("80")) {
                    base = "http://" + server.host + ":" + port;
                } else {
                    base = "http://" + server.host;
                }
                String extension        = this.fileExtension;
                // A missing or blank extension falls back to "mkv".
                if (extension != null) {
                    if (StringsKt.isBlank(extension)) {
                        extension = null;
                    }
                    if (extension == null) {
                        extension = "mkv";
                    }
                } else extension = "mkv";
                url    = DataHelpers.finish(new StringBuilder().append(base).append("/movie/").append(server.username).append("/")
                        .append(server.password).append("/").append(streamId), ".", extension);
            }
        }
        if (url == null) return;
        // Launched in the lifecycle scope, so the playback job is cancelled when the activity is
        // destroyed.
        coroutines.CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(detailActivity), null, null,
                new PlayMovieCoroutine(detailActivity,
                this.movieTitle, url, id, null), 3);
    }
}
