package com.dormelin.weeye.view.activity.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.fenrofen.sdk.bean.FileInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The phone's album: the screenshots screen lists only pictures and videos (kind 19), and a hunting
 * camera's downloaded photos keep only the finished downloads, deleting the rest (kind 0).
 */
@RunWith(RobolectricTestRunner.class)
public class DialogAndFilterHandlerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theAlbumListsOnlyPicturesAndVideos() {
        // As ScreenShotsActivity filters the album folder's files.
        DialogAndFilterHandler albumFilter = new DialogAndFilterHandler(19);
        assertTrue(albumFilter.test(new File("/album/A1/20261217_120000.jpg")));
        assertTrue(albumFilter.test(new File("/album/A1/20261217_120000.mp4")));
        assertFalse(albumFilter.test(new File("/album/A1/20261217_120000.png")));
    }

    @Test
    public void anUnfinishedPhotoDownloadIsDroppedAndDeleted() throws Exception {
        // As the hunting camera's photo screen (ActionDialogClickListener) filters its downloads.
        DialogAndFilterHandler downloads = new DialogAndFilterHandler(0);
        File done = folder.newFile("done.jpg");
        File broken = folder.newFile("broken.jpg");

        assertTrue(downloads.test(fileInfo(done, 0)));
        assertTrue(done.exists());

        assertFalse(downloads.test(fileInfo(broken, 1)));
        assertFalse(broken.exists());
    }

    private static FileInfo fileInfo(File file, int status) {
        FileInfo info = new FileInfo();
        info.setPath(file.getPath());
        info.setStatus(status);
        return info;
    }
}
