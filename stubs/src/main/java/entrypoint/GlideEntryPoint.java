package entrypoint;

/**
 * Adapter: the Hilt entry point through which the Glide module reaches the injected OkHttpClient. The
 * code reads the client from the component itself (ApplicationComponent.httpClientProvider), so the
 * interface declares nothing; the application component implements it.
 */
public interface GlideEntryPoint {
}
