/*
 * Builds cache paths for converted videos and drives an FFmpeg wrapper to turn an M3U8 playlist
 * into an MP4 and to grab a boxed still image. Videos live under the cache directory in
 * "video/<first 8 chars of name>/<deviceId>_<name>", with an MP4, an "_t" MP4 for unfinished
 * conversions and an empty ".temp" marker file. getM3U8Path writes the playlist that
 * downloadMp4FromM3U8 then converts, deleting the playlist on success. deleteVideoCacheAfter10Days
 * later removes those folders by reading their names as yyyyMMdd dates.
 */
package com.fenrofen.base.util.utils;

import android.text.TextUtils;

import com.fenrofen.base.util.FileUtil;
import com.fenrofen.sdk.VideoInfo;
import app.device.VideoPlaylistUtils;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.utils.FenrofenFFmpeg;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class CloudVideoCacheUtil {
    /**
     * Extension shared by every MP4 path built here, including the "_t" variant.
     */
    public static String FORMAT = ".mp4";
    public static String TAG = CloudVideoCacheUtil.class.getSimpleName();

    /**
     * 秒转时间 00:00
     *
     * @param seconds 秒数
     * @return 分:秒
     */
    public static String secondToTime(int seconds) {
        // Minutes are not capped at 60, so 3725 seconds gives 62 and 5, printed as "62:05"; 125
        // seconds gives "02:05".
        int M = seconds / 60;
        int S = seconds % 60;
        StringBuilder stringBuilder = new StringBuilder();
        if (M < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(M);
        stringBuilder.append(":");
        if (S < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(S);
        return stringBuilder.toString();
    }

    public static String getCachePath(String deviceId, String name) {
        // The first eight characters of name choose the folder, so a name shorter than eight
        // characters throws before any file check, and only names that start with a yyyyMMdd date
        // land in folders the cleanup can age.
        String videoPath = FileUtil.getInstance().getCacheFilePath() + "video/" + name.substring(0, 8) + "/" + deviceId +
                "_" + name + FORMAT;
        File file = new File(videoPath);
        if (file.exists()) {
            return videoPath;
        } else {
            // An empty string, not null, signals that no finished MP4 is cached.
            return "";
        }
    }

    /**
     * Creates the empty ".temp" marker that getVerifyDownloadFinishPath looks for; parent folders
     * are not created here, and an IOException is swallowed so the caller cannot tell the marker
     * is missing.
     */
    public static void CreateDownloadFinishFile(String deviceId, String name) {
        String videoPath = FileUtil.getInstance().getCacheFilePath() + "video/" + name.substring(0, 8) + "/" + deviceId +
                "_" + name + ".temp";
        File file = new File(videoPath);
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.getStackTrace();
        }
    }

    public static String getVerifyDownloadFinishPath(String deviceId, String name) {
        String pathTemp = FileUtil.getInstance().getCacheFilePath() + "video/" + name.substring(0, 8) + "/" + deviceId +
                "_" + name + ".temp";
        File fileTemp = new File(pathTemp);
        if (fileTemp.exists()) {
            return pathTemp;
        }
        return "";
    }

    public static String getTempPath(String deviceId, String name) {
        // Same location as getCachePath but with an "_t" suffix, matching the path
        // downloadMp4FromM3U8 writes when isMp4Finished is false.
        String pathTemp = FileUtil.getInstance().getCacheFilePath() + "video/" + name.substring(0, 8) + "/" + deviceId +
                "_" + name + "_t" + FORMAT;
        File fileTemp = new File(pathTemp);
        if (fileTemp.exists()) {
            return pathTemp;
        }
        return "";
    }

    public static String getM3U8Path(List<VideoInfo> videoInfoList) {
        // The current time in milliseconds makes the playlist name, so two calls in the same
        // millisecond share one file.
        String m3u8Path = FileUtil.getInstance().getCacheFilePath() + System.currentTimeMillis() + ".m3u8";
        Logger.i(TAG, "generate M3U8 path:" + m3u8Path);
        File tempFile = new File(m3u8Path);
        // Removing any old file first means the append-mode stream below starts from an empty
        // file.
        if (tempFile.exists()) {
            tempFile.delete();
        }
        try {
            if (!tempFile.exists()) {
                tempFile.getParentFile().mkdirs();
                tempFile.createNewFile();
            }
            // The playlist text is encoded with the platform default charset by getBytes.
            String m3u8Info = VideoPlaylistUtils.buildM3u8Playlist(videoInfoList);
            FileOutputStream fos = new FileOutputStream(tempFile, true);
            try {
                fos.write(m3u8Info.getBytes());
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path is returned even when writing failed, since the exceptions are only printed.
        return m3u8Path;
    }

    public static void downloadMp4FromM3U8(String deviceId, String name, String downloadM3U8Path, final String ivkey,
                                           boolean isMp4Finished, final IDownloadResult result) {
        // Stream copy for audio and video, no rotation, no frame rate and rotateM -1, so neither
        // "-mrvn" nor "-vf" nor "-r" is added.
        downloadMp4FromM3U8(true, true, 0, true, 0, deviceId, name,
                downloadM3U8Path, -1, ivkey, isMp4Finished, result);
    }

    /**************************************************** 视频播放 ********************************************************/
    //M3U8 转成 mp4(视频名称=deviceId+时间戳)
    public static void downloadMp4FromM3U8(boolean bAudio, boolean bVideo, int rotate, boolean isBaseline,
                                           int frameRate, String deviceId, String name, String downloadM3U8Path,
                                           int rotateM, String ivkey, boolean isMp4Finished, final IDownloadResult result) {
        String mp4Path;
        // isMp4Finished picks the final MP4 name or the "_t" one, so callers can later find the
        // result through getCachePath or getTempPath.
        if (isMp4Finished) {
            mp4Path = FileUtil.getInstance().getCacheFilePath() + "video/" + name.substring(0, 8) + "/" + deviceId +
                    "_" + name + FORMAT;
        } else {
            mp4Path = FileUtil.getInstance().getCacheFilePath() + "video/" + name.substring(0, 8) + "/" + deviceId +
                    "_" + name + "_t" + FORMAT;
        }
        File tempFile = new File(FileUtil.getInstance().getCacheFilePath() + "video/" + name.substring(0, 8));
        if (!tempFile.exists()) {
            tempFile.mkdirs();
        }
        File mp4File = new File(mp4Path);
        // An old output is removed up front so a failed run cannot leave a stale file that looks
        // finished.
        if (mp4File.exists()) {
            mp4File.delete();
        }
        Logger.i(TAG, "generate mp4 path:" + mp4Path);
        List<String> cmdList = new ArrayList<>();
        cmdList.add("x");
        // The "-dec" pair is sent only with a non-empty ivkey, and "-mrvn" only alongside it when
        // rotateM is zero or more.
        if (!TextUtils.isEmpty(ivkey)) {
            cmdList.add("-dec");
            cmdList.add(ivkey);
            if (rotateM >= 0) {
                cmdList.add("-mrvn");
                cmdList.add(String.valueOf(rotateM));
            }
        }
        cmdList.add("-i");
        cmdList.add(downloadM3U8Path);
        boolean bCopyAudio = bAudio;
        // Copying keeps the source audio; otherwise it is re-encoded to AAC at 32k.
        if (bCopyAudio) {
            cmdList.add("-acodec");
            cmdList.add("copy");
        } else {
            cmdList.add("-acodec");
            cmdList.add("aac");
            cmdList.add("-b:a");
            cmdList.add("32k");
        }
        boolean bCopyVide = bVideo;
        if (bCopyVide) {
            cmdList.add("-vcodec");
            cmdList.add("copy");
        } else {
            cmdList.add("-vcodec");
            cmdList.add("libx264");
            // The baseline profile applies only when video is re-encoded with libx264, so
            // isBaseline is ignored when copying.
            if (isBaseline) {
                cmdList.add("-profile:v");
                cmdList.add("baseline");
            }
        }
        if (rotate != 0) {
            cmdList.add("-vf");
            StringBuilder rotateStr = new StringBuilder();
            // Each step chains one "transpose=1" filter; rotate 3 yields
            // "transpose=1,transpose=1,transpose=1".
            for (int i = 0; i < rotate; i++) {
                rotateStr.append("transpose=1");
                if (i != rotate - 1) {
                    rotateStr.append(",");
                }
            }
            cmdList.add(rotateStr.toString());
        }
        if (frameRate != 0) {
            cmdList.add("-r");
            cmdList.add(String.valueOf(frameRate));
        }
        // "-y" lets FFmpeg overwrite the output without prompting.
        cmdList.add("-y");
        cmdList.add(mp4Path);
        String[] strings1 = new String[cmdList.size()];
        // The argument array is filled by toArray here and logged only after the command has run.
        int commandResult = FenrofenFFmpeg.ffmpegCmd(cmdList.size(), cmdList.toArray(strings1));
        Logger.i(TAG, "strings1=" + Arrays.toString(strings1));
        Logger.i(TAG, "download mp4 result:" + commandResult);
        // The callback runs on the calling thread before this method returns, so result must not
        // be null.
        if (commandResult == 0) {
            File m3u8File = new File(downloadM3U8Path);
            // The source playlist is deleted only after a successful conversion, keeping it
            // available for a retry after an error.
            m3u8File.delete();
            result.success(mp4Path);
        } else {
            // A failed run may leave a partial MP4, which is removed before reporting the error.
            File file = new File(mp4Path);
            if (file.exists()) {
                file.delete();
            }
            result.error();
        }
    }

    /**
     * Receives the outcome of downloadMp4FromM3U8: the output MP4 path on success, or no details
     * on error.
     */
    public interface IDownloadResult {
        void success(String downloadMp4Path);

        void error();
    }

    /***************************************************** 缩略图 ******************************************************/
    public static String drawBoxInFrame(String deviceId, String mp4Path, int dx, int dy, int width, int height,
                                        String startTime, String color) {
        // The folder and file are keyed by deviceId alone, so each call for the same device
        // overwrites the previous image.
        String imagePath = FileUtil.getInstance().getCacheFilePath() + "video/" + deviceId.substring(0, 8) + "/" +
                deviceId + ".jpg";
        File tempImage = new File(FileUtil.getInstance().getCacheFilePath() + "video/" + deviceId.substring(0, 8));
        if (!tempImage.exists()) {
            tempImage.mkdirs();
        }
        Logger.i(TAG, "generate image path:" + imagePath);
        List<String> cmdList = new ArrayList<>();
        cmdList.add("x");
        // 视频输入
        cmdList.add("-i");
        cmdList.add(mp4Path);
        // 设置开始时间
        cmdList.add("-ss");
        cmdList.add(startTime);
        // 设置总长度
        cmdList.add("-t");
        // Only two seconds from startTime are read, at one frame per second.
        cmdList.add("2");
        // 设置视频方框
        cmdList.add("-vf");
        // The box is drawn with an outline thickness of 10 at the given offset and size.
        cmdList.add("drawbox=x=" + dx + ":y=" + dy + ":width=" + width + ":height=" + height + ":c=" + color + ":t=10");
        // 设置帧数
        cmdList.add("-r");
        cmdList.add("1");
        // 设置质量
        cmdList.add("-q:v");
        cmdList.add("2");
        // 输出文件路径
        cmdList.add("-y");
        cmdList.add(imagePath);
        // 指令集
        String[] strings2 = new String[cmdList.size()];
        cmdList.toArray(strings2);
        Logger.i(TAG, "strings2=" + Arrays.toString(strings2));
        // 执行图片合成指令-->通过增加视频方框
        int commandResult = FenrofenFFmpeg.ffmpegCmd(cmdList.size(), strings2);
        Logger.i(TAG, "draw box result:" + commandResult);
        if (commandResult == 0) {
            return imagePath;
        } else {
            // An empty string marks a failed FFmpeg run, matching the empty-string convention of
            // the path getters.
            return "";
        }
    }

    //删除缓存文件
    public static void deleteVideoCacheAfter10Days() {
        File file = new File(FileUtil.getInstance().getCacheFilePath() + "video");
        if (!file.exists()) return;
        File[] files = file.listFiles();
        if (files == null) return;
        for (int i = 0; i < files.length; i++) {
            File cur = files[i];
            if (cur.isDirectory()) {
                String fileName = cur.getName();
                try {
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd");
                    long str = sdf2.parse(fileName).getTime();
                    // Both dates are parsed at midnight, so diff counts whole days in seconds; a
                    // folder 11 days old gives 950400 seconds.
                    long diff = (sdf2.parse(sdf2.format(new Date())).getTime() - str) / 1000;
                    Logger.i(TAG, "filename=" + fileName + "  diff=" + diff);
                    // The limit is 864000 seconds, so a folder exactly 10 days old is kept and one
                    // 11 days old is deleted.
                    if (diff > 60 * 60 * 24 * 10) {// 10天
                        //表示此缓存已经失效，删除该文件夹
                        // 文件夹须先清空才能删除
                        File[] children = cur.listFiles();
                        if (children != null) {
                            // Only direct children are deleted, so a nested non-empty folder makes
                            // the parent delete below fail and the folder stays.
                            for (File child : children) {
                                child.delete();
                            }
                        }
                        cur.delete();
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
