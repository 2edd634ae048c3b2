// Stand-in for the Qupai SDK upload task: what one upload sends.
package com.duanqu.qupai.bean;

import java.io.File;

public class QupaiUploadTask {

    public final String uuid;
    public final File videoFile;
    public final File thumbFile;
    public final String accessToken;
    public final String space;
    public final int source;
    public final String title;
    public final String description;

    public QupaiUploadTask(String uuid, File videoFile, File thumbFile, String accessToken, String space,
                           int source, String title, String description) {
        this.uuid = uuid;
        this.videoFile = videoFile;
        this.thumbFile = thumbFile;
        this.accessToken = accessToken;
        this.space = space;
        this.source = source;
        this.title = title;
        this.description = description;
    }
}
