/*
 * Writes a Bitmap, first compressed to JPEG bytes, or a raw byte array to a file and returns the
 * file's path, or an empty string on failure. When no directory is given, the file goes under
 * external storage in JiaXT/ and a folder named by today's yyyyMMdd date. Missing directories are
 * created before the write.
 */
package com.prilavan.biaoke.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {
    public static byte[] bitmapToBytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting, so compression loses as little detail as the
        // format allows.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    public static String saveFile(Context context, String path, Bitmap bm) {
        // The path argument is passed as the file name with an empty directory, so the file lands
        // in the default dated folder.
        return saveFile(context, "", path, bm);
    }

    /**
     * 保存文件
     *
     * @param context 上下文
     * @param filePath 保存路径
     * @param fileName 保存文件名
     * @param bm 要保存的图片
     * @return 保存的文件路径，失败时为空字符串
     */
    public static String saveFile(Context context, String filePath,
                                  String fileName, Bitmap bm) {

        return saveFile(context, filePath, fileName, bitmapToBytes(bm));
    }

    /**
     * 保存文件
     *
     * @param context 上下文
     * @param filePath 保存路径
     * @param fileName 保存文件名
     * @param bytes 要保存的byte[]
     * @return 保存的文件路径，失败时为空字符串
     */
    public static String saveFile(Context context, String filePath,
                                  String fileName, byte[] bytes) {
        String name = "";
        FileOutputStream outStream = null;

        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd",
                Locale.CHINA);
        Date ts = new Date();
        String date = sDateFormat.format(ts);

        try {

            if (filePath == null || filePath.trim().length() == 0) {
                filePath = Environment.getExternalStorageDirectory()
                        + "/JiaXT/" + date + "/";
            }
            File dir = new File(filePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // A null fileName becomes the text "null" through string concatenation.
            name = new File(filePath, "" + fileName).getPath();
            outStream = new FileOutputStream(new File(filePath, "" + fileName));
            outStream.write(bytes);
            // 关闭失败同样视为保存失败
            outStream.close();
            return name;
        } catch (Exception e) {
            // Any exception, from creating the stream, writing or closing, yields "", even though
            // name was already computed.
            return "";
        } finally {
            try {
                if (outStream != null)
                    outStream.close();
            } catch (IOException e) {
            }
        }
    }
}
