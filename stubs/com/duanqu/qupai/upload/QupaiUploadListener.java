// Stand-in for the Qupai SDK upload listener.
package com.duanqu.qupai.upload;

public interface QupaiUploadListener {

    void onUploadComplte(String uuid, int status, String response);

    void onUploadError(String uuid, int code, String message);

    void onUploadProgress(String uuid, long current, long max);
}
