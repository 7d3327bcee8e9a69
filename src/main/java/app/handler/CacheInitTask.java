/*
 * Runs one of two start-up jobs on the application, chosen by the type given at construction. Type
 * 0 only opens the AI search dialog. Any other type passes a fixed list of raw resources to
 * StorageManager, each with a target file name and the storage path. It then moves every .jpg at
 * the top of the screenshots-and-videos folder into a subfolder. Last, it asks the object routed
 * at /app/cloud/video/cache/delete to drop cached cloud video older than seven days.
 */
package app.handler;

import android.text.TextUtils;
import android.util.Log;

import com.velrizo.smarteye.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.route_name.route_interface.CloudVideoCacheInterface;

import java.io.File;

import app.text2.MiscUtils;
import app.util.ConfigUtils;
import app.util.CommonUtils3;
import app.util.StorageManager;

public final class CacheInitTask implements Runnable {
    
    
    /**
     * Selects the job in run: 0 for the dialog, every other value for the file work.
     */
    public final int type;
    public final FenrofenApplication application;

    public CacheInitTask(FenrofenApplication params, int pageNo) {
        type = pageNo;
        application = params;
    }
    
    @Override
    public void run() {
        switch (type) {
            case 0:
                application.showAiSearchDialog();
                return;
            default:
                String path = StorageManager.getStoragePath(application);
                // A null storage path skips only the resource copies; the folder sweep and the
                // cache cleanup below still run.
                if (path != null) {
                    StorageManager.copyRawResource(R.raw.chime_pair, application, "chime_pair.mp4", path);
                    StorageManager.copyRawResource(R.raw.share_guide, application, "share_guide.mp4", path);
                    StorageManager.copyRawResource(R.raw.camera_4g_sun_guide, application, "camera_4g_sun_guide.mp4", path);
                    StorageManager.copyRawResource(R.raw.add_channel_inner_zh, application, "add_channel_inner_zh.mp4", path);
                    StorageManager.copyRawResource(R.raw.add_channel_inner_en, application, "add_channel_inner_en.mp4", path);
                    StorageManager.copyRawResource(R.raw.add_channel_single_zh, application, "add_channel_single_zh.mp4", path);
                    StorageManager.copyRawResource(R.raw.add_channel_single_en, application, "add_channel_single_en.mp4", path);
                    // The share_guide resource is passed a second time here, under the name
                    // door_bell_bind.mp4.
                    StorageManager.copyRawResource(R.raw.share_guide, application, "door_bell_bind.mp4", path);
                    StorageManager.copyRawResource(R.raw.pet_vlog_guide_video, application, "pet_vlog_guide_video.mp4", path);
                    StorageManager.copyRawResource(R.raw.pet_vlog_music, application, "pet_vlog_music.mp3", path);
                    StorageManager.copyRawResource(R.raw.pet_remain_grain_detect_video, application, "pet_remain_grain_detect_video.mp4", path);
                    StorageManager.copyRawResource(R.raw.new_lock_doorbell, application, "new_lock_doorbell.mp4", path);
                    // This one extra resource is passed only when ConfigUtils.isRegionTest() is
                    // true.
                    if (ConfigUtils.isRegionTest()) {
                        StorageManager.copyRawResource(R.raw.arenti_logo_video, application, "arenti_logo_video.mp4", path);
                    }
                }
                path = StorageManager.getInstance().getScreenshotsVideosDir();
                if (!TextUtils.isEmpty(path)) {
                    java.io.File cacheRoot = new java.io.File(path);
                    if (cacheRoot.exists()) {
                        // listFiles returns null when the path is not a readable folder, so that
                        // case and an empty folder both skip the loop.
                        java.io.File[] droppingFiles = cacheRoot.listFiles();
                        if (droppingFiles != null && droppingFiles.length > 0) {
                            for (java.io.File dr : droppingFiles) {
                                Log.i("tag", "fimename--" + dr.getName());
                                // Only .jpg entries are moved; other files and subfolders stay
                                // where they are. The subfolder name comes from
                                // MiscUtils.substringTrimmed(4, 0, name).
                                if (dr.getName().endsWith(".jpg")) {
                                    String yymm = MiscUtils.substringTrimmed(4, 0, dr.getName());
                                    java.io.File dir = new java.io.File(MiscUtils.concat3(path, yymm, "/"));
                                    // The subfolder is made once and reused by later files that
                                    // yield the same name.
                                    if (!dir.exists()) {
                                        dir.mkdir();
                                    }
                                    // The new name is the current time in milliseconds, moved
                                    // forward while a file of that name already exists.
                                    long stamp = System.currentTimeMillis();
                                    java.io.File target = new java.io.File(path + yymm + "/" + stamp + ".jpg");
                                    // For example, if stamp T already names a file, T+1 is tried,
                                    // then T+2, until a free name is found, so this loop does not
                                    // pick an existing file as the copy target.
                                    while (target.exists()) {
                                        stamp++;
                                        target = new java.io.File(path + yymm + "/" + stamp + ".jpg");
                                    }
                                    StorageManager.copyFileStreams(dr, target);
                                    // The original is deleted only when the copy exists with the
                                    // same length.
                                    if (target.exists() && target.length() == dr.length()) {
                                        dr.delete();
                                    }
                                }
                            }
                        }
                    }
                }
                ((CloudVideoCacheInterface) CommonUtils3.navigateToObject("/app/cloud/video/cache/delete")).deleteCacheAfter7Days();
                return;
        }
    }
}
