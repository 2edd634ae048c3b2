// Stand-in for the Qupai SDK recording project options: a holder of what the caller sets.
package com.duanqu.qupai.engine.session;

public class ProjectOptions {

    private int mVideoWidth;
    private int mVideoHeight;
    private int mVideoFrameRate;
    private float mMinDuration;
    private float mMaxDuration;

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    public float getMaxDuration() {
        return mMaxDuration;
    }

    public static class Builder {

        private final ProjectOptions mOptions = new ProjectOptions();

        public Builder setVideoSize(int width, int height) {
            mOptions.mVideoWidth = width;
            mOptions.mVideoHeight = height;
            return this;
        }

        public Builder setVideoFrameRate(int frameRate) {
            mOptions.mVideoFrameRate = frameRate;
            return this;
        }

        public Builder setDurationRange(float min, float max) {
            mOptions.mMinDuration = min;
            mOptions.mMaxDuration = max;
            return this;
        }

        public ProjectOptions get() {
            return mOptions;
        }
    }
}
