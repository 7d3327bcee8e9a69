/*
 * Builds and runs ffmpeg command lines over recorded device video stored under the base path in a
 * video folder named by the first 8 characters of the SN, with file names formed as prefix_SN plus
 * a suffix. The path helpers return a path only when OooO00o_2.OooOo accepts it, otherwise an
 * empty string. transcodeToMp4, convertMultiCloudFiles and composeMusicVideo run ffmpegCmd
 * synchronously on the caller's thread, delete their intermediates as they go, and report through
 * return values or callbacks. downloadVideoSegments fetches segments in parallel with RxJava and
 * keeps its subscription in the shared static pendingTask, so starting a new batch disposes the
 * previous one. argsForLog masks passwords before command lines are logged.
 */
package app.core;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.text.TextUtils;

import com.google.android.material.datepicker.OooO0OO_2;
import com.google.firebase.messaging.OooOOO0_2;
import com.fenrofen.sdk.VideoInfo;
import com.dormelin.utils.FenrofenFFmpeg;
import com.dormelin.utils.FenrofenMediaUtil;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.devicesetup.adapter.CommonHelper;

import app.util.ConfigUtils;
import app.util.StorageManager;

import app.callback11.CallbackDispatcher4;

import app.callback14.ResultCallback;
import app.callback14.ResultConsumer;
import app.callback14.StatusCallback;

import app.device.VideoPlaylistUtils;
import app.device.FileLogger;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;

import provider.SchedulerProvider;

/**
 * Holds only static helpers; being abstract, it cannot be instantiated directly.
 */
public abstract class VideoProcessor {
    /**
     * Builds the .temp marker path that createTempFile creates after a secCall transcode; e.g. SN
     * ABCDEFGH99 and prefix P give base/video/ABCDEFGH/P_ABCDEFGH99.temp. An SN shorter than 8
     * characters makes substring throw.
     */
    public static String getTempFilePath(String beginWithDate, String SN) {
        //文件名前先产生8位的文件夹
        String tempPath = StorageManager.getInstance().getBasePath() + "video/" + SN.substring(0, 8) + "/" + (beginWithDate) + "_" + SN + ".temp";
        if (OooO00o_2.OooOo(tempPath)) return tempPath;
        else return "";
    }

    /**
     * Uses the same path rule as getTempFilePath, so a marker created here is the one that method
     * later finds.
     */
    public static void createTempFile(String beginWithDate, String SN) {
        //文件名前先产生8位的文件夹
        String tempPath = StorageManager.getInstance().getBasePath() + "video/" + SN.substring(0, 8) + "/" + (beginWithDate) + "_" + SN + ".temp";
        File temp = new File(tempPath);
        try {
            // Any IOException is swallowed, including the one thrown when the SN folder does not
            // exist; transcodeToMp4 creates that folder before calling this. An existing marker is
            // left untouched.
            temp.createNewFile();
        } catch (IOException e) {
        }
    }

    /**
     * Splits one multi-stream source into one MP4 per requested video stream, copying video and
     * re-encoding the first audio stream to AAC at 32k. Each output is named prefix_SN_index.mp4
     * in the SN folder. Outputs that already exist are skipped, so a repeated call only converts
     * the missing ones. Every run carries the same -mr option listing all indexes; e.g. index
     * {0,2} gives mr_v_id=0,2.
     */
    public static String[] convertMultiCloudFiles(String beginWithDate, String SN, String srcPath, int indexPic, String password, int[] index) {
        String[] outFiles = new String[index.length];
        StringBuilder mrVIdStringBuilder = new StringBuilder();
        for (int i = 0; i < index.length; i++) {
            String out = StorageManager.getInstance().getBasePath() + "video/" + SN.substring(0, 8) + "/" + (beginWithDate) + "_" + SN + "_" + index[i] + ".mp4";
            outFiles[i] = out;
            mrVIdStringBuilder.append(index[i]);
            if (i != index.length - 1) mrVIdStringBuilder.append(",");
        }
        ArrayList<String> strings = new ArrayList<>();
        // This holds the first failing ffmpeg result, or 0 when every run so far succeeded.
        int result = -1;
        // Records whether at least one ffmpeg run happened, so a call where every output already
        // exists counts as success.
        boolean flag = false;
        for (int i = 0; i < index.length; i++) {
            //file not exist
            if (!new File(outFiles[i]).exists()) {
                strings.add("x");
                // Decryption options are added only with a non-empty password, and -mrvn only when
                // indexPic is 0 or more.
                if (!TextUtils.isEmpty(password)) {
                    strings.add("-mrdec");
                    strings.add(password);
                    if (indexPic >= 0) {
                        strings.add("-mrvn");
                        strings.add(String.valueOf(indexPic));
                    }
                }
                strings.add("-mr");
                strings.add("mr_type=3:mr_v_id=" + mrVIdStringBuilder.toString());
                strings.add("-i");
                strings.add(srcPath);
                strings.add("-map");
                // The #N stream specifier picks the video stream whose stream id is N, not its
                // position.
                strings.add("0:v:#" + index[i]);
                strings.add("-map");
                strings.add("0:a:0");
                strings.add("-vcodec");
                strings.add("copy");
                strings.add("-acodec");
                strings.add("aac");
                strings.add("-b:a");
                strings.add("32k");
                strings.add(outFiles[i]);
                String[] strings3 = new String[strings.size()];
                strings.toArray(strings3);
                FileLogger.logWarn("gj", "strings3=" + argsForLog(strings3));
                int runResult = FenrofenFFmpeg.ffmpegCmd(strings.size(), strings3);
                // The first run always sets result; later runs overwrite it only while it is still
                // 0. For example, runs returning 0, 5, 0 leave 5, so one failure makes the whole
                // call return null.
                if (!flag || result == 0) result = runResult;
                // The argument list is reused for the next index, so it must be emptied after each
                // run.
                strings.clear();
                flag = true;
            }
        }
        FileLogger.logWarn("gj", "convertMultiCloudFile result:" + result + " " + outFiles);
        // The array is returned when nothing needed converting or every run returned 0;
        // otherwise the result is null.
        if (!flag || result == 0) {
            return outFiles;
        } else {
            return null;
        }
    }

    //silent video to compose
    public static void composeMusicVideo(Context context, String threadKey, boolean isPetVideo,
                                         final String videoPath, String devicePass,
                                         String outputPath, final String audioPath,
                                         String musicFileName, final int totalLengthSeconds,
                                         int indexPic, final StatusCallback statusCallback) {
        // First decrypts the silent video into outputPath with stream copy, then muxes it with
        // audioPath into musicFileName. outputPath is only an intermediate and is deleted once the
        // mux has run. Any failure up to the mux deletes partial output and calls error with
        // threadKey. On success, region test builds with a context may append a logo clip before
        // onResult is called.
        List<String> asList1;
        int ffmpegResult;
        if (isPetVideo) {
            FenrofenFFmpeg.detachCurrentThread();
            FenrofenFFmpeg.sigtermHandlerCurrentThread();
            String tempOutputPath = outputPath + ".pet.mrav.tmp";
            // Pet videos first go through regenPetVideoByScoreAndDuration into a .pet.mrav.tmp
            // sidecar, which is then decrypted into outputPath. A negative return aborts before
            // any ffmpeg run.
            int ret = FenrofenMediaUtil.regenPetVideoByScoreAndDuration(videoPath, tempOutputPath, totalLengthSeconds);
            if (ret < 0) {
                File avOut = new File(tempOutputPath);
                if (avOut.exists()) avOut.delete();
                statusCallback.error(threadKey);
                return;
            }
            // Commands are split on single spaces, so devicePass and every path must contain no
            // spaces or they break into separate arguments.
            String cmd1 = "f -mrdec " + devicePass + (indexPic >= 0 ? " -mrvn " + indexPic : "") +
                    " -i " + tempOutputPath + " -codec copy " + outputPath;
            asList1 = Arrays.asList(cmd1.split(" "));
            List<String> d1 = new ArrayList<>(asList1);
            FileLogger.logWarn("gj", "ffmpeg: start1");
            String[] d2 = new String[d1.size()];
            d1.toArray(d2);
            FileLogger.logWarn("gj", "ffmpeg: start1 " + argsForLog(d2));
            ffmpegResult = FenrofenFFmpeg.ffmpegCmd(d1.size(), d2);
            FileLogger.logWarn("gj", "ffmpeg: end1");
            // The sidecar is removed whether or not decryption succeeded.
            File avOut = new File(tempOutputPath);
            if (avOut.exists()) avOut.delete();
        } else {
            // Non-pet videos are decrypted straight from videoPath. Because -r 5 comes before -i,
            // it applies to the input.
            String cmd1 = "f -r 5 -mrdec " + devicePass +
                    (indexPic >= 0 ? " -mrvn " + indexPic : "") +
                    " -i " + videoPath + " -codec copy " + outputPath;
            asList1 = Arrays.asList(cmd1.split(" "));
            List<String> d1 = new ArrayList<>(asList1);
            FileLogger.logWarn("gj", "ffmpeg: start1");
            String[] d2 = new String[d1.size()];
            d1.toArray(d2);
            FileLogger.logWarn("gj", "ffmpeg: start1 " + argsForLog(d2));
            ffmpegResult = FenrofenFFmpeg.ffmpegCmd(d1.size(), d2);
            FileLogger.logWarn("gj", "ffmpeg: end1");
        }
        if (ffmpegResult != 0) {
            File mrav = new File(outputPath);
            if (mrav.exists()) mrav.delete();
            statusCallback.error(threadKey);
            return;
        }
        // -stream_loop -1 repeats the audio endlessly and -map 0:v? makes the video stream
        // optional. -t caps the output length, so totalLengthSeconds of 30 yields at most a
        // 30-second file even with short music.
        String cmd = "f -i " + outputPath + " -stream_loop -1 -i " + audioPath + " -map 0:v? -map 1:a -vcodec copy -acodec aac -t "
                + totalLengthSeconds + " -shortest -movflags faststart " + musicFileName;
        List<String> asList = Arrays.asList(cmd.split(" "));
        final List<String> d1 = new ArrayList<>(asList);
        FileLogger.logWarn("gj", "ffmpeg: start");
        final String[] d2 = new String[d1.size()];
        d1.toArray(d2);
        FileLogger.logWarn("gj", "ffmpeg: start " + Arrays.toString(d2));
        int ffmpeg_cmd = FenrofenFFmpeg.ffmpegCmd(d1.size(), d2);
        FileLogger.logWarn("gj", "ffmpeg: end" + ffmpeg_cmd);
        File mrav = new File(outputPath);
        if (mrav.exists()) {
            mrav.delete();
        }
        CommonHelper.sendConcat("add music end url=", videoPath, "downloadMp4FromH264Vlog");

        // Appending the logo is best effort. Every break out of concatLogo still reaches onResult
        // with musicFileName, which then holds the music video without the logo.
        if (ffmpeg_cmd == 0) {
            //合并logo视频
            concatLogo:
            if (ConfigUtils.isRegionTest() && context != null) {
                // 首先验证输入视频
                ArrayList<String> videos = CommonHelper.wrapInList(musicFileName);
                // The logo clip is expected as a file in StorageManager.getStoragePath(context).
                videos.add(StorageManager.getStoragePath(context) + "/arenti_logo_video.mp4");
                if (videos.isEmpty() || videos.size() < 2) {
                    // 少于两个文件，不需要合并
                    break concatLogo;
                }

                // 获取目标视频信息（作为基准）
                String targetVideo = videos.get(0);
                OooO0OO_2 targetInfo = new OooO0OO_2();

                // 1. 使用MediaExtractor读取视频轨道信息
                MediaExtractor extractor = new MediaExtractor();
                try {
                    extractor.setDataSource(targetVideo);

                    // 查找视频轨道
                    for (int i = 0; i < extractor.getTrackCount(); i++) {
                        MediaFormat format = extractor.getTrackFormat(i);
                        String mime = format.getString(MediaFormat.KEY_MIME);

                        if (mime != null && mime.startsWith("video/")) {
                            targetInfo.OoooOoo = mime;

                            // 获取编码格式名称
                            String codecName = getCodecName(mime);
                            targetInfo.OooooO0 = codecName;

                            // 获取其他视频信息
                            if (format.containsKey(MediaFormat.KEY_DURATION)) {
                                targetInfo.OoooOOO = String.valueOf(format.getLong(MediaFormat.KEY_DURATION));
                            }
                            if (format.containsKey(MediaFormat.KEY_WIDTH)) {
                                targetInfo.OoooOOo = String.valueOf(format.getInteger(MediaFormat.KEY_WIDTH));
                            }
                            if (format.containsKey(MediaFormat.KEY_HEIGHT)) {
                                targetInfo.OoooOo0 = String.valueOf(format.getInteger(MediaFormat.KEY_HEIGHT));
                            }
                            if (format.containsKey(MediaFormat.KEY_BIT_RATE)) {
                                targetInfo.Ooooo00 = String.valueOf(format.getInteger(MediaFormat.KEY_BIT_RATE));
                            }
                            if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                                targetInfo.Ooooo0o = String.valueOf(format.getInteger(MediaFormat.KEY_FRAME_RATE));
                            }
                            if (format.containsKey(MediaFormat.KEY_ROTATION)) {
                                targetInfo.OoooOoO = String.valueOf(format.getInteger(MediaFormat.KEY_ROTATION));
                            }
                            break; // 只取第一个视频轨道
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    extractor.release();
                }

                // 提取关键参数
                String targetWidth = (String) targetInfo.OoooOOo;
                String targetHeight = (String) targetInfo.OoooOo0;
                String targetCodec = (String) targetInfo.OooooO0;

                FileLogger.logWarn("gj", "concatVideos: target video info=" + targetInfo);

                if (TextUtils.isEmpty(targetWidth) || TextUtils.isEmpty(targetHeight) || TextUtils.isEmpty(targetCodec)) {
                    break concatLogo; // 无法获取目标视频信息
                }

                // getCodecName returns H.265/HEVC for hevc tracks, so only those use libx265.
                // Every other codec, VP9 included, falls back to libx264.
                String vCodecParam = targetCodec.contains("H.265") ? "libx265" : "libx264";

                // 3. 将输入视频统一转换为TS格式
                List<String> tsFiles = new ArrayList<>();
                // Splits at the last dot of the full path, so temp files sit beside the video;
                // e.g. /a/b.mp4 gives base /a/b and extension .mp4. A path with no dot makes
                // substring throw.
                int extIndex = targetVideo.lastIndexOf(".");
                String baseName = targetVideo.substring(0, extIndex);
                String videoExt = targetVideo.substring(extIndex);
                // Step 1: Convert main video to TS first
                String mainTsTemp = baseName + "_temp_main_" + System.currentTimeMillis() + ".ts";

                // The main video is only remuxed to MPEG-TS with stream copy, so it can join the
                // re-encoded logo through the concat demuxer without being re-encoded.
                String cmd_main_ts = "-y -i " + videos.get(0) + " -c copy -f mpegts " + mainTsTemp;
                List<String> asList3 = Arrays.asList(cmd_main_ts.split(" "));
                List<String> d3 = new ArrayList<>(asList3);
                String[] d4 = new String[d3.size()];
                d3.toArray(d4);
                FileLogger.logWarn("gj", "concatVideos: change main to ts start " + Arrays.toString(d4));
                int mainTsResult = FenrofenFFmpeg.ffmpegCmd(d3.size(), d4);
                OooO00o_2.OooOOOo(mainTsResult, "concatVideos: change main to ts end result=", "gj");

                // Only proceed with appended videos if main video conversion succeeded
                if (mainTsResult != 0) {
                    File mainTsFile = new File(mainTsTemp);
                    if (mainTsFile.exists()) mainTsFile.delete();
                    break concatLogo;
                }
                // Step 2: Convert each appended video to TS, then concat TS files with copy
                for (int i = 1; i < videos.size(); i++) {
                    // The millisecond timestamp in temp names keeps repeated runs from reusing old
                    // files.
                    String tsFile = baseName + "_encode_" + i + "_" + System.currentTimeMillis() + ".ts";
                    tsFiles.add(tsFile);

                    // bframes=0 turns off B-frames, and only for x265.
                    String vCodec = "libx265".equals(vCodecParam) ? " -x265-params bframes=0" : "";
                    // Encode appended video directly to TS with scale and aspect preserved (pad to safe area)
                    String cmd_ev = "-y -i " + videos.get(i) + " -filter_complex [0:v]scale=" + targetWidth + ":" + targetHeight + ":force_original_aspect_ratio=decrease,pad=" +
                            targetWidth + ":" + targetHeight + ":(ow-iw)/2:(oh-ih)/2:color=black,setsar=1,format=yuv420p[v]" +
                            " -map [v] -map 0:a -c:v " + vCodecParam + vCodec + " -pix_fmt yuv420p -r 30 -c:a aac -shortest -f mpegts " + tsFile;
                    // Scales the logo to fit inside the target size, keeping its aspect ratio,
                    // then pads it with black to exactly the target size at 30 fps in yuv420p. For
                    // example, a 720x720 logo for a 1920x1080 target scales to 1080x1080 and gets
                    // 420-pixel bars on each side.
                    List<String> asList2 = Arrays.asList(cmd_ev.split(" "));
                    List<String> d1_1 = new ArrayList<>(asList2);
                    String[] d2_2 = new String[d1_1.size()];
                    d1_1.toArray(d2_2);

                    FileLogger.logWarn("gj", "concatVideos: encode video" + i + " start " + Arrays.toString(d2_2));
                    int appendTsResult = FenrofenFFmpeg.ffmpegCmd(d1_1.size(), d2_2);
                    FileLogger.logWarn("gj", "concatVideos: encode video" + i + " end result=" + appendTsResult);

                    // A failed logo encode removes the main TS and every TS created so far before
                    // skipping the concat.
                    if (appendTsResult != 0) {
                        // Clean up main TS file
                        File mainTsFile = new File(mainTsTemp);
                        if (mainTsFile.exists()) mainTsFile.delete();

                        // Clean up any TS files that were already created
                        for (String createdTsFile : tsFiles) {
                            File cleanupFile = new File(createdTsFile);
                            if (cleanupFile.exists()) {
                                cleanupFile.delete();
                            }
                        }

                        break concatLogo;
                    }
                }

                // 4. 使用concat连接TS文件（快速拷贝）
                String concatListFile = baseName + "_list_" + System.currentTimeMillis() + ".txt";
                String tempConcatFile = baseName + "_concat_" + System.currentTimeMillis() + videoExt;

                // 创建concat列表文件
                File listFile = new File(concatListFile);
                // Writes the concat list with the main TS first, then each logo TS in order. The
                // -safe 0 option in the concat command lets the demuxer accept these full paths. A
                // write error is only printed.
                try (FileWriter writer = new FileWriter(listFile, false)) {
                    // Write main TS into list so it will be part of concat output
                    writer.write("file " + mainTsTemp + "\n");
                    for (String tsFile : tsFiles) {
                        writer.write("file " + tsFile + "\n");
                    }
                    writer.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Copies video, re-encodes audio to AAC at 16000 Hz, and writes to a container
                // matching the original extension.
                String concatCmd = "-y -f concat -safe 0 -i " + concatListFile +
                        " -c:v copy -c:a aac -ar 16000 " + tempConcatFile;
                List<String> concatAsList = Arrays.asList(concatCmd.split(" "));
                List<String> concatD1 = new ArrayList<>(concatAsList);
                String[] concatD2 = new String[concatD1.size()];
                concatD1.toArray(concatD2);

                FileLogger.logWarn("gj", "concatVideos: concat start " + Arrays.toString(concatD2));
                int concatResult = FenrofenFFmpeg.ffmpegCmd(concatD1.size(), concatD2);
                FileLogger.logWarn("gj", "concatVideos: concat end result=" + concatResult);

                // 清理临时文件
                File tempTsFile = new File(mainTsTemp);
                if (tempTsFile.exists()) {
                    tempTsFile.delete();
                }

                for (String tsFile : tsFiles) {
                    File f = new File(tsFile);
                    if (f.exists()) f.delete();
                }
                if (listFile.exists()) listFile.delete();


                File tempFile = new File(tempConcatFile);

                // Only a successful concat replaces musicFileName. On failure the temp output is
                // removed and the music video without the logo is kept.
                if (concatResult == 0) {
                    File dstFile = new File(musicFileName);
                    if (dstFile.exists()) dstFile.delete();
                    tempFile.renameTo(dstFile);
                } else {
                    if (tempFile.exists()) tempFile.delete();
                }
            }
            statusCallback.onResult(threadKey, musicFileName);
        } else {
            // A failed music mux removes any partial musicFileName before reporting the error.
            File dstFile = new File(musicFileName);
            if (dstFile.exists()) dstFile.delete();
            statusCallback.error(threadKey);
        }
    }


    // 使用ffmpeg生成mp4文件
    public static void transcodeToMp4(boolean isFirstSimpleDownload, boolean reEncodeVideo,
                                      int rotateTimes, boolean isBaseline, int videoFrameRate,
                                      String beginWithDate, String dSN, String srcPath,
                                      int indexPic, String password, boolean secCall,
                                      final ResultCallback callback) {
        // Converts srcPath into an MP4 in the SN folder and deletes srcPath on success. With
        // secCall it writes prefix_SN.mp4, which getVideoFilePath finds, and also creates the
        // .temp marker. Otherwise it writes prefix_SN_t.mp4, which getTranscodedFilePath finds.
        String tempPath;
        if (secCall) {
            tempPath = StorageManager.getInstance().getBasePath() + "video/" + dSN.substring(0, 8) + "/" + (beginWithDate) + "_" + dSN + ".mp4";
        } else {
            tempPath = StorageManager.getInstance().getBasePath() + "video/" + dSN.substring(0, 8) + "/" + (beginWithDate) + "_" + dSN + "_t.mp4";
        }
        File file = new File(StorageManager.getInstance().getBasePath() + "video/" + dSN.substring(0, 8));
        // The SN folder must exist before ffmpeg or createTempFile can write into it.
        if (!file.exists()) {
            file.mkdirs();
        }
        File file1 = new File(tempPath);
        // Removes any earlier output, so a failed run cannot leave an old file looking like a
        // fresh result.
        if (file1.exists()) {
            file1.delete();
        }
        FileLogger.logWarn("gj", "generate mp4 path:" + tempPath);
        ArrayList<String> strings = new ArrayList<>();
        strings.add("x");
        if (!TextUtils.isEmpty(password)) {
            strings.add("-mrdec");
            strings.add(password);
            if (indexPic >= 0) {
                strings.add("-mrvn");
                strings.add(String.valueOf(indexPic));
            }
        }
        strings.add("-i");
        strings.add(srcPath);
        // A first simple download keeps the source audio; other calls re-encode it to AAC at 32k.
        if (isFirstSimpleDownload) {
            strings.add("-acodec");
            strings.add("copy");
        } else {
            strings.add("-acodec");
            strings.add("aac");
            strings.add("-b:a");
            strings.add("32k");
        }
        // reEncodeVideo true copies the video stream. False re-encodes it with libx264, using the
        // baseline profile when isBaseline is set.
        if (reEncodeVideo) {
            strings.add("-vcodec");
            strings.add("copy");
        } else {

            strings.add("-vcodec");
            strings.add("libx264");
            if (isBaseline) {
                strings.add("-profile:v");
                strings.add("baseline");
            }
        }
        // Each rotation adds one transpose=1 (90 degrees clockwise), joined by commas; e.g. 2
        // gives transpose=1,transpose=1, which turns the picture 180 degrees.
        if (rotateTimes != 0) {
            strings.add("-vf");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < rotateTimes; i++) {
                sb.append("transpose=1");
                if (i == rotateTimes - 1) continue;
                //The value of the transpose variable is: 0 =90 degrees counterclockwise and vertical flip, 1 =90 degrees clockwise,
                // 2 =90 degrees counterclockwise. 3 =90 degrees clockwise and vertical flip
                sb.append(",");
            }
            strings.add(sb.toString());
        }
        // 0 keeps the source frame rate.
        if (videoFrameRate != 0) {
            strings.add("-r");
            strings.add(String.valueOf(videoFrameRate));
        }
        strings.add("-y");
        strings.add(tempPath);
        String[] strings2 = new String[strings.size()];
        strings.toArray(strings2);
        int result = FenrofenFFmpeg.ffmpegCmd(strings.size(), strings2);
        FileLogger.logWarn("gj", "strings1=" + argsForLog(strings2));
        FileLogger.logWarn("gj", "download mp4 result:" + result);
        // The source is deleted only after a successful run, so a failure leaves srcPath available
        // for a retry.
        if (result == 0) {
            File desFile = new File(srcPath);
            if (desFile.exists()) desFile.delete();

            if (secCall) {
                //新建recreate
                createTempFile(beginWithDate, dSN);
                callback.onSuccess(tempPath);
            } else {
                callback.onSuccess(tempPath);
            }
        } else {
            File desFile1 = new File(tempPath);
            if (desFile1.exists()) desFile1.delete();
            callback.onFailure();
        }
    }


    /**
     * get file path.
     *
     * @param m3u8         true for the .m3u8 file, false for the .mp4 file
     * @param beginWithDay file name prefix
     * @param dSN          sn
     * @return file path, or empty if the file does not exist
     */
    public static String getVideoFilePath(String beginWithDay, String dSN, boolean m3u8) {
        // Uses the same folder layout as transcodeToMp4. The mp4 variant is the name written with
        // secCall.
        String s;
        if (m3u8) {
            s = StorageManager.getInstance().getBasePath() + "video/" + dSN.substring(0, 8) + "/" + (beginWithDay) + "_" + dSN + ".m3u8";
        } else {
            s = StorageManager.getInstance().getBasePath() + "video/" + dSN.substring(0, 8) + "/" + (beginWithDay) + "_" + dSN + ".mp4";
        }
        if (OooO00o_2.OooOo(s)) return s;
        else return "";
    }

    /**
     * Holds the single in-flight segment download. downloadVideoSegments disposes it before
     * starting another batch, and nothing here clears it when a download finishes.
     */
    public static Disposable pendingTask;

    /**
     * Downloads every segment in parallel and combines them once all have finished, reporting to
     * callBack. A call made while a previous batch is running cancels that batch.
     */
    public static void downloadVideoSegments(List<VideoInfo> videoSegments, final String begin, final String SN, final boolean isOnlySound, final ResultCallback callBack) {
        if (pendingTask != null) {
            pendingTask.dispose();
            pendingTask = null;

        }
        File file = new File(StorageManager.getInstance().getBasePath() + "video/" + SN.substring(0, 8));
        if (!file.exists()) {
            file.mkdirs();
        } else {
            // File.delete removes only an empty directory, so a folder that still holds files is
            // kept as it is.
            file.delete();
            file.mkdir();
        }

        ArrayList subTasks = new ArrayList<>();
        for (int i = 0; i < videoSegments.size(); i++) {
            VideoInfo videoInfo = videoSegments.get(i);
            String saveFileName = begin + "_" + SN + "_" + i + ".ts";
            CallbackDispatcher4 downloadTaskCall = new CallbackDispatcher4(SN, saveFileName, videoInfo);
            // Each segment i is saved as prefix_SN_i.ts by its own CallbackDispatcher4 subscribed
            // on SchedulerProvider.io, so the downloads run concurrently.
            subTasks.add(Observable.create(downloadTaskCall).subscribeOn(SchedulerProvider.io));
        }
        // With an empty list nothing is subscribed, and callBack is never invoked.
        if (!subTasks.isEmpty()) {
            OooOOO0_2 downloadCallback = new OooOOO0_2(SN, begin, isOnlySound);
            // zip emits once, after every segment has emitted, passing their results to
            // OooOOO0_2.apply. The ResultConsumer tagged 0 receives that result, and the one
            // tagged 1 receives an error from any segment.
            pendingTask = Observable.zip(subTasks, downloadCallback::apply).observeOn(Schedulers.io()).
                    subscribe(new ResultConsumer(callBack, 0), new ResultConsumer(callBack, 1));
        }
    }

    public static String writeM3u8Playlist(List<VideoInfo> videoSegments) {
        // The file name is the current time in milliseconds, placed directly under the base path
        // rather than an SN folder.
        String m3u8FileName = StorageManager.getInstance().getBasePath() + System.currentTimeMillis() + ".m3u8";
        FileLogger.logWarn("gj", "generate M3U8 path:" + m3u8FileName);

        File file = new File(m3u8FileName);
        if (file.exists()) {
            file.delete();
        }
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // I/O errors are only printed, and the path is returned even if nothing was written.
            String m3u8 = VideoPlaylistUtils.buildM3u8Playlist(videoSegments);
            try (FileOutputStream out = new FileOutputStream(file, true)) {
                // getBytes uses the platform default charset.
                out.write(m3u8.getBytes());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return m3u8FileName;
    }

    /**
     * Finds the _t intermediate that transcodeToMp4 writes when secCall is false. The m3u8 variant
     * uses the same _t suffix.
     */
    public static String getTranscodedFilePath(String beginWithDay, String dSN, boolean convertM3U8) {
        String s;
        if (convertM3U8) {
            s = StorageManager.getInstance().getBasePath() + "video/" + dSN.substring(0, 8) + "/" + (beginWithDay) + "_" + dSN + "_t.m3u8";
        } else {
            s = StorageManager.getInstance().getBasePath() + "video/" + dSN.substring(0, 8) + "/" + (beginWithDay) + "_" + dSN + "_t.mp4";
        }
        if (OooO00o_2.OooOo(s)) return s;
        else return "";
    }

    /**
     * 获取编码格式的友好名称
     */
    public static String getCodecName(String mimeType) {
        // Matches by substring, in order; e.g. video/avc gives H.264/AVC and video/hevc gives
        // H.265/HEVC. An unknown type comes back lower-cased. composeMusicVideo relies on the
        // H.265 text to choose libx265. A null argument throws.
        String lowerMime = mimeType.toLowerCase();
        if (lowerMime.contains("avc")) {
            return "H.264/AVC";
        } else if (lowerMime.contains("hevc")) {
            return "H.265/HEVC";
        } else if (lowerMime.contains("vp9")) {
            return "VP9";
        } else if (lowerMime.contains("av1") || lowerMime.contains("av01")) {
            return "AV1";
        } else if (lowerMime.contains("vp8")) {
            return "VP8";
        } else if (lowerMime.contains("mpeg4")) {
            return "MPEG-4";
        } else if (lowerMime.contains("mpeg2")) {
            return "MPEG-2";
        } else {
            return lowerMime;
        }
    }

    /**
     * Pads minutes and seconds to two digits without folding into hours; e.g. 125 gives 02:05 and
     * 3725 gives 62:05.
     */
    public static String formatDuration(int durationSeconds) {
        int minutes = durationSeconds / 60;
        int seconds = durationSeconds % 60;

        StringBuilder durationText = new StringBuilder();
        if (minutes < 10) {
            durationText.append("0");
        }
        durationText.append(minutes);
        durationText.append(":");
        if (seconds < 10) {
            durationText.append("0");
        }
        durationText.append(seconds);

        return durationText.toString();
    }

    // 日志中隐藏-mrdec后面的解密密码
    private static String argsForLog(String[] args) {
        // Masks a copy, so the array passed to ffmpegCmd keeps the real value; e.g. x, -mrdec, pw,
        // -i, f logs as x, -mrdec, ***, -i, f.
        String[] masked = args.clone();
        // Stopping one short of the end keeps i + 1 inside the array. A trailing -mrdec has
        // nothing after it to mask.
        for (int i = 0; i < masked.length - 1; i++) {
            if ("-mrdec".equals(masked[i])) {
                masked[i + 1] = "***";
            }
        }
        return Arrays.toString(masked);
    }
}
