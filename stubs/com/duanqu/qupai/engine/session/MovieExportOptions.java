// Stand-in for the Qupai SDK video export options: a holder of what the caller sets.
package com.duanqu.qupai.engine.session;

import java.util.LinkedHashMap;
import java.util.Map;

public class MovieExportOptions {

    private int mVideoBitrate;
    private final Map<String, String> mMuxerOptions = new LinkedHashMap<>();

    public static class Builder {

        private final MovieExportOptions mOptions = new MovieExportOptions();

        public Builder setVideoBitrate(int bitrate) {
            mOptions.mVideoBitrate = bitrate;
            return this;
        }

        public Builder configureMuxer(String key, String value) {
            mOptions.mMuxerOptions.put(key, value);
            return this;
        }

        public MovieExportOptions build() {
            return mOptions;
        }
    }
}
