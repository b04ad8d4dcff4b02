// Stand-in for LiTr (com.linkedin.android.litr.TransformationOptions), which no registry serves: how many progress
// steps a transformation reports.
package com.linkedin.android.litr;

public class TransformationOptions {
    public final int granularity;

    private TransformationOptions(int granularity) {
        this.granularity = granularity;
    }

    public static class Builder {
        private int granularity = 100;

        public Builder setGranularity(int granularity) {
            this.granularity = granularity;
            return this;
        }

        public TransformationOptions build() {
            return new TransformationOptions(granularity);
        }
    }
}
