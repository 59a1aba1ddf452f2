package app.gms;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final Z1.c_2 feature;

    public MissingFeatureException(Z1.c_2 feature) {
        this.feature = feature;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return "Missing " + this.feature;
    }
}
