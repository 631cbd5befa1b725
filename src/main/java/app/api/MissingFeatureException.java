package app.api;

import s3.d_2;

public final class MissingFeatureException extends UnsupportedOperationException {

    public final d_2 feature;

    public MissingFeatureException(d_2 feature) {
        this.feature = feature;
    }

    /**
     * The message is built on each call from the feature's string form.
     */
    @Override
    public final String getMessage() {
        return "Missing " + feature;
    }
}
