package c2;

/** Stand-in for play-services-base's IAccountAccessor (not on the build's class path); no member of it is used. */
public interface d_2 {
}
