/* Stand-in for Google Fit's FitnessOptions (play-services-fitness is not served): the data types and access a Fit request asks for. */
package com.google.android.gms.fitness;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;

public final class FitnessOptions implements GoogleSignInOptionsExtension {

    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    private final List<DataType> dataTypes;

    FitnessOptions(List<DataType> dataTypes) {
        this.dataTypes = dataTypes;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return 3;
    }

    public List<DataType> getDataTypes() {
        return dataTypes;
    }

    public static final class Builder {

        private final List<DataType> dataTypes = new ArrayList<>();

        Builder() {
        }

        /**
         * This stub ignores access, unlike Google Fit, which asks for read or write scope per data
         * type.
         */
        public Builder addDataType(DataType dataType, int access) {
            dataTypes.add(dataType);
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(dataTypes);
        }
    }
}
