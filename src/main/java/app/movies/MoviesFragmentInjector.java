package app.movies;

/** Hilt's injector of MoviesFragment: the fragment component implements it (app.di.FragmentComponentImpl). */
public interface MoviesFragmentInjector {
}
