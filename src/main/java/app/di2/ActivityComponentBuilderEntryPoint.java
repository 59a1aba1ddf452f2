package app.di2;

/**
 * Entry point ActivityComponentHolder looks up on a fragment's host activity (Hilt's
 * FragmentComponentBuilderEntryPoint role): the activity component implements it, and the holder reads
 * it as app.di.ActivityParts.
 */
public interface ActivityComponentBuilderEntryPoint {
}
