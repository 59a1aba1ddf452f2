package N4;

/** Stand-in for play-services-base's BaseGmsClient.SignOutCallbacks (not on the build's class path); no member of it is used. */
public interface e_2 {
}
