package app.settings2;

/** Hilt's injector of SettingsFragment: the fragment component implements it (app.di.FragmentComponentImpl). */
public interface SettingsFragmentInjector {
}
