package Z1;

/** Stand-in for play-services-base's ConnectionResult (not on the build's class path) under the name the code uses. */
public final class a_2 {
    public final int statusCode;

    public a_2(int statusCode) {
        this.statusCode = statusCode;
    }
}
