// Stand-in for the Qupai SDK thumbnail export options: a holder of what the caller sets.
package com.duanqu.qupai.engine.session;

public class ThumbnailExportOptions {

    private int mCount = 1;

    public int getCount() {
        return mCount;
    }

    public static class Builder {

        private final ThumbnailExportOptions mOptions = new ThumbnailExportOptions();

        public Builder setCount(int count) {
            mOptions.mCount = count;
            return this;
        }

        public ThumbnailExportOptions get() {
            return mOptions;
        }
    }
}
