/*
 * Keeps cloud-playback video in a day-partitioned cache under FileUtil's cache path. getM3U8Path
 * writes the given VideoInfo list out as a local M3U8 playlist, and downloadMp4FromM3U8 has the
 * bundled FFmpeg copy that playlist's streams into an mp4 in video/<first eight characters of
 * filename>/. drawBoxInFrame writes one frame of a video, with a rectangle drawn on it, as a jpg
 * in that same folder. getCachePath and getTempPath find those mp4 files again, and
 * deleteVideoCacheAfter7Days removes day folders whose names, read as yyyyMMdd, lie more than
 * seven days before today. The cache folder layout is the only state these methods share, so a
 * folder whose name is not a yyyyMMdd date is never pruned.
 */
package com.dormelin.weeye.utils;

import android.text.TextUtils;

import com.fenrofen.base.util.FileUtil;
import com.fenrofen.sdk.VideoInfo;
import com.fenrofen.sdk.utils.CloudPlaybackUtil;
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

    public static String TAG = "CloudVideoCacheUtil";

    public static String FORMAT = ".mp4";

    /**
     * Formats whole seconds as zero-padded mm:ss, e.g. 125 gives m=2, s=5 and "02:05"; minutes are
     * not capped at 59, so 6000 gives "100:00".
     */
    public static String secondToTime(int second) {
        int m = second / 60;
        int s = second % 60;
        StringBuilder stringBuilder = new StringBuilder();
        if(m < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(m);
        stringBuilder.append(":");
        if(s < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(s);
        return stringBuilder.toString();
    }

    /**
     * Returns the mp4 that downloadMp4FromM3U8 writes when isSmall is true, or "" if it is not on
     * disk; filename needs at least eight characters or substring throws.
     */
    public static String getCachePath(String filename) {
        String dataPath = FileUtil.getInstance().getCacheFilePath() + "video/" + filename.substring(0,8) + "/"+ filename + FORMAT;
        if(new File(dataPath).exists()){
            return dataPath;
        }
        return "";
    }

    /**
     * Same lookup as getCachePath, but for the "_t" file that downloadMp4FromM3U8 writes when
     * isSmall is false.
     */
    public static String getTempPath(String filename) {
        String dataPath = FileUtil.getInstance().getCacheFilePath() + "video/" + filename.substring(0,8) + "/"+ filename + "_t" + FORMAT;
        if(new File(dataPath).exists()){
            return dataPath;
        }
        return "";
    }

    public static String getM3U8Path(List<VideoInfo> videoInfos) {
        // The current time in milliseconds names the file, so each call gets a fresh playlist,
        // which downloadMp4FromM3U8 deletes after a successful conversion.
        String dataPath = FileUtil.getInstance().getCacheFilePath() + System.currentTimeMillis() + ".m3u8";
        Logger.i(TAG, "generate M3U8 path:" + dataPath);
        File file = new File(dataPath);
        if(file.exists()) file.delete();
        FileOutputStream fileOutputStream;
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            String content = app.device.VideoPlaylistUtils.buildM3u8Playlist(videoInfos);
            // Append mode writes into an empty file here, because any older file at this path was
            // deleted above.
            fileOutputStream = new FileOutputStream(file,true);
            try {
                fileOutputStream.write(content.getBytes());
            } finally {
                fileOutputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            file.delete();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return "";
        }
        return dataPath;
    }

    /**
     * Blocks while FFmpeg remuxes the playlist into an mp4, then calls iDownloadResult on the
     * calling thread with the outcome.
     */
    public static void downloadMp4FromM3U8(String filename, String m3u8Path, String key, boolean isSmall, IDownloadResult iDownloadResult) {
        String mp4Path ;
        if(isSmall) {
            mp4Path = FileUtil.getInstance().getCacheFilePath() + "video/" + filename.substring(0, 8) + "/" + filename + FORMAT;
        } else {
             mp4Path = FileUtil.getInstance().getCacheFilePath() + "video/" + filename.substring(0, 8) + "/" + filename + "_t"+ FORMAT;
        }
        // The day folder has to exist before FFmpeg can create the output file inside it.
        File file1 = new File(FileUtil.getInstance().getCacheFilePath() + "video/" + filename.substring(0, 8));
        if(!file1.exists()) {
            file1.mkdirs();
        }
        Logger.i(TAG, "generate mp4 path:" + mp4Path);

        List<String> params = new ArrayList<>();
        // With "x" at index 0, the optional "-dec" and key take indexes 1 and 2; then come the
        // input, a stream copy without re-encoding, and -y to overwrite an existing output.
        params.add("x");
        if(!TextUtils.isEmpty(key)) {
            params.add("-dec");
            params.add(key);
        }
        params.add("-i");
        params.add(m3u8Path);
        params.add("-c");
        params.add("copy");
        params.add("-y");
        params.add(mp4Path);
        String strings [] = new String[params.size()];
        int result = FenrofenFFmpeg.ffmpegCmd(params.size(),params.toArray(strings));
        // mask the decryption key before logging the arguments
        String[] logStrings = strings.clone();
        // Index 2 holds the key only when it was added, so this check mirrors the one that built
        // the list.
        if(!TextUtils.isEmpty(key)) {
            logStrings[2] = "***";
        }
        Logger.i(TAG, "strings1=" + Arrays.toString(logStrings));
        Logger.i(TAG, "download mp4 result:" + result);
        // An FFmpeg result of 0 counts as success, and the playlist is then no longer needed;
        // otherwise the partial mp4 is deleted so that getCachePath and getTempPath do not report
        // a broken file.
        if(result == 0) {
            new File(m3u8Path).delete();
            iDownloadResult.success(mp4Path);
        } else {
            File file = new File(mp4Path);
            if(file.exists()) {
                file.delete();
            }
            iDownloadResult.error();
        }
    }

    /**
     * Starts at time and reads two seconds of the video at path at one frame per second. Draws a
     * w-by-r rectangle at x,y in color with a border thickness of 10, and writes the result as
     * filename.jpg in the day folder. Returns that path, or "" when FFmpeg returns non-zero.
     */
    public static String drawBoxInFrame(String filename, String path, int x, int y,int w, int r, String time, String color){
        String dataPath = FileUtil.getInstance().getCacheFilePath() + "video/"  + filename.substring(0,8) + "/" + filename + ".jpg";
        File file1 = new File(FileUtil.getInstance().getCacheFilePath() + "video/" + filename.substring(0, 8));
        if(!file1.exists()) {
            file1.mkdirs();
        }
        Logger.i(TAG, "generate image path:" + dataPath);

        List<String> params = new ArrayList<>();
        params.add("x");
        params.add("-i");
        params.add(path);
        params.add("-ss");
        params.add(time);
        params.add("-t");
        params.add("2");
        params.add("-vf");
        params.add("drawbox=x="+x+":y="+y+":width="+w+":height="+r+":c=" + color + ":t=10");
        params.add("-r");
        params.add("1");
        params.add("-q:v");
        params.add("2");
        params.add("-y");
        params.add(dataPath);
        String strings [] = new String[params.size()];
        params.toArray(strings);
        Logger.i(TAG, "strings2=" + Arrays.toString(strings));
        int result = FenrofenFFmpeg.ffmpegCmd(params.size(), strings);
        Logger.i(TAG, "draw box result:" + result);
        if(result == 0){
            return dataPath;
        }
        return "";
    }


    public static void deleteVideoCacheAfter7Days() {
        File file1 = new File(FileUtil.getInstance().getCacheFilePath() + "video");
        if(!file1.exists()) {
            return;
        }
        File[] files = file1.listFiles();
        for(int i=0;i<files.length;i++){
            File temp = files[i];
            if(temp.isDirectory()){
                String filename =temp.getName();
                // A folder name that is not a yyyyMMdd date makes parse throw, and the empty catch
                // skips that folder.
                try{
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                    long first = sdf.parse(filename).getTime();
                    // Formatting today and parsing it back drops the time of day, so both values
                    // are midnights and their difference is whole days in seconds.
                    long time = sdf.parse(sdf.format(new Date())).getTime();
                    long difference = (time -first)/1000;
                    Logger.i(TAG,"filename="+filename+"  diff="+difference);
                    // 3600*24*7 = 604800 seconds: a folder exactly seven days old gives 604800 and
                    // is kept, while one eight days old gives 691200 and is removed.
                    if(difference > 3600*24*7){
                        // a directory can only be removed once it is empty
                        File[] children = temp.listFiles();
                        if(children != null) {
                            for(File child : children) {
                                child.delete();
                            }
                        }
                        temp.delete();
                    }
                }catch(Exception e){

                }

            }
        }
    }


    /**
     * Callback for downloadMp4FromM3U8: success receives the mp4 path, and error means no output
     * file was kept.
     */
    public interface IDownloadResult {
        void success(String path);
        void error();
    }
}
