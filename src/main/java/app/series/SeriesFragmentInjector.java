package app.series;

/**
 * The fragment component as SeriesFragment looks it up on attach; SeriesFragment has no injected
 * field, so the lookup is all its inject step does.
 */
public interface SeriesFragmentInjector {
}
