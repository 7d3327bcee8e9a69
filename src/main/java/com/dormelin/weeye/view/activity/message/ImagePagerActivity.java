/*
 * Shows the images of a list of alarm messages in a full-screen swipeable pager, with sharing,
 * saving to the gallery and, on type 1 pages, HD downloads from the device. A launcher posts the
 * message list on the event bus and passes the start index, serial number and extra text in the
 * intent; onCreate subscribes to that bus and builds pages only if alarmMessages is already
 * filled. loadImages flattens every message's image URLs into one list, and setupPager hands that
 * list to SamplePagerAdapter. Share and save turn the current page's URL into a local file, from
 * the image directory or from the image pipeline's disk cache. An HD download derives an "-hd"
 * file name and sends it to the device, with downloadingIndex marking the page in progress (-1
 * when none).
 */
package com.dormelin.weeye.view.activity.message;

import app.dispatch3.ThreadLocalHolder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.DeviceTokenCallback;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.FenrofenViewPager;
import com.fenrofen.base.view.photoview.PhotoView2;
import com.fenrofen.sdk.bean.AddValueBean;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.DeviceServiceStatusInfo;
import com.fenrofen.sdk.bean.SDCardInfo;
import com.dormelin.weeye.view.activity.device.MultiActionCallback;
import com.dormelin.weeye.view.activity.device.ControlActionCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;


import app.encoding.StringFormatter;

import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.DialogUtils;
import app.util.StorageManager;
import app.util.ToastLogUploader;
import app.util.PromotionHelper;

import app.text2.MiscUtils;

import app.callback11.UserRequestManager;
import app.callback11.IotCloudManager;
import app.callback11.DeviceManager;

import app.json.SafeJsonObject;

import app.device.FileLogger;
import app.device.CloudTracker;

import schedulers.Schedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;

import subscribers.EventSubscriber;

import schedulers.IoSchedulers;

import app.device.ui.DeviceActionHandler;

import bus.RxBus;
import app.EventBus;
import app.ListHolder;


import io.reactivex.internal.functions.Functions;

import tools.DeviceUtils;

import com.fenrofen.base.util.db.AlertMsgDb;
import helper.DeviceInfoCallback;

import cache.LoadErrorConsumer;
import com.facebook.cache.common.CacheKey;

import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.ImageRequest;

import com.facebook.imagepipeline.core.ImagePipelineFactory;

import com.facebook.common.internal.Preconditions;

import com.facebook.imagepipeline.cache.CacheKeyFactory;


import com.facebook.binaryresource.BinaryResource;

import com.facebook.binaryresource.FileBinaryResource;

import com.kongzue.dialogx.dialogs.PopTip;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

public class ImagePagerActivity extends BaseActivity {
    /**
     * Page index that start always opens on, and the default when the intent carries no
     * "image_index".
     */
    public static final int defaultIndex = 0;
    /**
     * Messages posted to this handler are handled by ImagePagerMessageHandler, which is bound to
     * this activity.
     */
    public final Handler handler = new Handler(new ImagePagerMessageHandler(this));
    @BindView(R.id.fenrofen_view_pager)
    FenrofenViewPager fenrofenViewPager;
    @BindView(R.id.layout_share_image)
    RelativeLayout layoutShareImage;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    public CountDownTimer countDownTimer;
    public LinearLayout bottomControlLayout;
    public TextView shareText;
    public TextView downloadText;
    public TextView deleteText;
    /**
     * Elements are read as DeviceAlarmMessage everywhere; loadImages and the adapter treat element
     * 0 as the message whose URLs and event time pick the loading path.
     */
    public ArrayList alarmMessages;
    /**
     * Index of the message to open on. loadImages turns it into the index of that message's first
     * page in the flattened URL list.
     */
    public int initialImageIndex;
    public boolean multiImage;
    public String serialNumber;
    public String extraInfo;
    public SamplePagerAdapter pagerAdapter;
    /**
     * The one background decode task that loadImages may start; onDestroy disposes it.
     */
    public Disposable imageLoadTask;
    /**
     * Holds every per-page HD load started by the adapter. Once onDestroy disposes it, any later
     * add is disposed at once, which is standard RxJava CompositeDisposable behaviour.
     */
    private final CompositeDisposable pageLoadTasks = new CompositeDisposable();
    /**
     * Set by loadImages when the first message has a non-empty event time; it switches
     * instantiateItem away from plain URI loading.
     */
    public boolean hasEventTime = false;
    /**
     * Pager index whose HD file is being fetched, or -1. onViewClicked refuses a new request while
     * it is 0 or more, and updateHdButton shows the in-progress icon.
     */
    public int downloadingIndex = -1;
    public int selectedIndex = 0;
    public LinearLayout controlLayout;
    public View dismissView;
    public RelativeLayout contentLayout;
    public RelativeLayout contentLayout2;

    /**
     * Read from the "type" extra, default 0. Only 1 turns on the bottom controls, the HD button
     * and the quota lookup.
     */
    public int pageType;
    public String deviceId;
    public AlertMsgDb helper;
    public EventSubscriber eventListener;

    /**
     * Starts at 200 but, on type 1 pages, onCreate overwrites it with the remaining caps-type-16
     * quota, which is 0 when no active item is found.
     */
    public int hdQuota = 200;
    /**
     * Maps each message index to the URL list that message contributed to the pager.
     */
    public SparseArray imageUrlsByIndex;
    public SDCardInfo sdCardInfo;
    public boolean valueAddedEnabled;
    public int pendingCount = 0;
    /**
     * Last mode passed to requestHdDownload: 1 means an HD request, any other value saves the
     * current image.
     */
    public int imageMode = 0;
    /**
     * When false, updateHdButton hides the button whatever the message state.
     */
    public boolean hdEnabled = true;

    /**
     * The list does not travel in the intent. A copy is posted on the bus before launch, and
     * onCreate picks it up through its subscription. The pager always opens at page 0, and the
     * caller gets request code 1001 back.
     */
    public static void start(Activity activity, ArrayList alarmMessages, String serialNumber, String
            extraInfo, boolean multiImage) {
        final Intent intent = new Intent(activity, ImagePagerActivity.class);
        final Bundle bundle = new Bundle();
        EventBus.getDefault().post(new ListHolder(new ArrayList(alarmMessages)));
        bundle.putInt("image_index", defaultIndex);
        bundle.putString("sn", serialNumber);
        bundle.putString("extra", extraInfo);
        bundle.putBoolean("isMulti", multiImage);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1001);
    }

    /**
     * Opens the pager from a message-list fragment at the tapped position. The fragment starts it,
     * so its onActivityResult gets the 1001 result. The list travels over the bus, as in start.
     */
    public static void startFromFragment(Fragment fragment, List alarmMessages, int position, String serialNumber,
            String extraInfo) {
        final Intent intent = new Intent(fragment.getContext(), ImagePagerActivity.class);
        final Bundle bundle = new Bundle();
        EventBus.getDefault().post(new ListHolder(new ArrayList(alarmMessages)));
        // This is a message index, not a page index. No "isMulti" is put here, so multiImage stays
        // false for launches from a fragment.
        bundle.putInt("image_index", position);
        bundle.putString("sn", serialNumber);
        bundle.putString("extra", extraInfo);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, 1001);
    }

    /**
     * Gives the current time as 14 digits down to the second. The fixed locale keeps the digits
     * ASCII, and two calls within the same second return the same string, so saved file names can
     * collide.
     */
    public static String createTimestamp() {
        long now = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        return StringFormatter.formatDate(now, format);
    }

    /**
     * Looks the views up by id, so it must run after setContentView. onCreate calls it before it
     * touches any of these fields.
     */
    @Override
    public final void runAfterLoad() {
        bottomControlLayout = findViewById(R.id.layout_control_bottom);
        shareText = findViewById(R.id.tv_share);
        downloadText = findViewById(R.id.tv_download);
        deleteText = findViewById(R.id.tv_delete);
        LinearLayout downControlLayout = findViewById(R.id.lin_down_control);
        controlLayout = findViewById(R.id.lin_control);
        dismissView = findViewById(R.id.v_dismiss);
        contentLayout = findViewById(R.id.rl_content);

        contentLayout2 = findViewById(R.id.rl_content2);
    }

    /**
     * Returns one or two URLs. The first is imageUrl1, or else urList[0], which throws if urList
     * is empty. The second is imageUrl2, or else urList[1] only when urList has exactly two
     * entries. Example: imageUrl1 "a", imageUrl2 empty, urList [x, y] gives [a, y].
     */
    public static ArrayList collectImageUrls(DeviceAlarmMessage alarmMessage) {
        ArrayList imageUrls = new ArrayList();
        if (!TextUtils.isEmpty(alarmMessage.getImageUrl1())) {
            imageUrls.add(alarmMessage.getImageUrl1());
        } else {
            imageUrls.add((String) alarmMessage.getUrList().get(0));
        }
        if (!TextUtils.isEmpty(alarmMessage.getImageUrl2())) {
            imageUrls.add(alarmMessage.getImageUrl2());
        } else {
            if (alarmMessage.getUrList().size() == 2) {
                imageUrls.add((String) alarmMessage.getUrList().get(1));
            }
        }
        return imageUrls;
    }

    /**
     * Does nothing unless storage permission is already granted and the current page resolves to
     * an existing file. It copies that file into a per-device folder under the documents directory
     * as pp_<timestamp>.jpg. It also registers the source file with the gallery under deviceId
     * plus a timestamp.
     */
    public final void downloadImage(int flag) {
        if (StorageManager.requestStoragePermissions(ImagePagerActivity.this)) {
            File imageFile = getCurrentImageFile();
            if (imageFile == null || !imageFile.exists()) {
                return;
            }
            String filePath = imageFile.getPath();
            String saveDir = StorageManager.getDocumentsDir();
            String path = MiscUtils.concat(saveDir, deviceId);
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            String targetPath = saveDir + deviceId + "/pp" + "_" + createTimestamp() + ".jpg";
            StorageManager.copyFile(filePath, targetPath);
            StorageManager.saveMediaToGallery(this, false, Uri.parse("file://" + imageFile.getPath()),
                    deviceId + createTimestamp());
            // Flag 1 saves quietly; any other value shows the success tip.
            if (flag != 1) {
                PopTip dialogBuilder = PopTip.show(getString(R.string.toast_download_success));
                dialogBuilder.setCustomView(new ControlActionCallback(R.layout.layout_dialogx_poptip_success, 19));
                dialogBuilder.showLong();
                int color = getResources().getColor(R.color.transparent);
                dialogBuilder.setBackgroundColor(color);
            }
        }
    }

    /**
     * Resolves the current page's URL to a file on disk. A path already under the image directory
     * is used as is. Otherwise the URL is cut at ".jpg?" and its last "/" segment is tried in the
     * image directory, first bare and then with ".jpg". If neither exists, the file behind the
     * image pipeline's encoded cache key is returned. The result can be null or a file that does
     * not exist, so every caller checks exists().
     */
    public final File getCurrentImageFile() {
        // This local shadows the selectedIndex field.
        int selectedIndex = fenrofenViewPager.getCurrentItem();
        SamplePagerAdapter currentAdapter = (SamplePagerAdapter) fenrofenViewPager.getAdapter();
        if (currentAdapter == null) {
            return null;
        }

        String filePath = currentAdapter.urls.get(selectedIndex);
        FileLogger.logInfo("tag", "filePath--alarmImage--share:" + filePath);
        File shareFile = null;
        if (filePath.startsWith(StorageManager.getInstance().getImageDir())) {
            // already a local cached file
            shareFile = new File(filePath);
        } else {
            String split = ".jpg\\?";
            String[] backslash = {"/"};
            String[] sharedImageUrl = filePath.split(split);
            if (sharedImageUrl.length > 0) {
                String[] sp = sharedImageUrl[0].split(String.valueOf(backslash[0]));
                String name = sp[sp.length - 1]; //filename.jpg
                shareFile = new File(StorageManager.getInstance().getImageDir(), name);
                if (!shareFile.exists()) {
                    shareFile = new File(StorageManager.getInstance().getImageDir(), MiscUtils.concat(name, ".jpg"));
                }
            }
        }

        if (shareFile == null || !shareFile.exists()) {
            // fall back to the image pipeline's disk cache
            Uri uri = Uri.parse(filePath);
            ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
            ImageRequest imageRequest = requestBuilder.build();

            ImagePipelineFactory pipelineFactory = ImagePipelineFactory.getInstance();
            // checkNotNull throws NullPointerException with this message when the factory is null.
            Preconditions.checkNotNull(pipelineFactory, "ImagePipelineFactory was not initialized!");

            CacheKeyFactory keyFactory = pipelineFactory.getImagePipeline().getCacheKeyFactory();
            CacheKey cacheKey = keyFactory.getEncodedCacheKey(imageRequest, null);

            ImagePipelineFactory factory = ImagePipelineFactory.getInstance();
            Preconditions.checkNotNull(factory, "ImagePipelineFactory was not initialized!");
            BinaryResource resource = factory.getMainFileCache().getResource(cacheKey);

            // Only a file-backed cache entry can be returned as a File. For any other result the
            // method falls through and returns the missing shareFile.
            if (resource instanceof FileBinaryResource) {
                return ((FileBinaryResource) resource).getFile();
            }
        }
        return shareFile;
    }

    /**
     * On type 1 pages ivSubmit serves as the HD button. While a download runs it shows the
     * in-progress icon. Otherwise it shows the idle icon, visible only when the message at index
     * can be HD-downloaded and has no HD URL yet. A negative index leaves it visible, and
     * hdEnabled false always hides it. index is used as a position in alarmMessages.
     */
    public final void updateHdButton(int index) {
        ivSubmit.setVisibility(View.VISIBLE);
        if (downloadingIndex >= 0) {
            ivSubmit.setVisibility(View.VISIBLE);
            CommonUtils3.loadResourceNoOptions(ivSubmit, R.drawable.ic_hd_d_ing);
        } else {
            CommonUtils3.loadResourceNoOptions(ivSubmit, R.drawable.ic_hd_d);
            if (index >= 0) {
                if (((DeviceAlarmMessage) alarmMessages.get(index)).isHdDownloadable()
                        && TextUtils.isEmpty(((DeviceAlarmMessage) alarmMessages.get(index)).getImageUrlHd())) {
                    ivSubmit.setVisibility(View.VISIBLE);
                } else {
                    ivSubmit.setVisibility(View.GONE);
                }
            }
        }

        if (!hdEnabled) {
            ivSubmit.setVisibility(View.GONE);
        }

    }

    /**
     * Mode 1 requests the HD file for the current page, and any other mode saves the current
     * image. Nothing happens without storage permission. downloadingIndex is set first so the
     * button shows progress. Every early exit puts it back to -1, while the two request paths
     * leave it set.
     */
    public final void requestHdDownload(int mode) {
        imageMode = mode;
        if (StorageManager.requestStoragePermissions(this)) {
            if (imageMode == 1) {
                int index = fenrofenViewPager.getCurrentItem();
                downloadingIndex = index;
                updateHdButton(index);
                String url = ((DeviceAlarmMessage) alarmMessages.get(index)).getImageUrl();
                if (!TextUtils.isEmpty(url)) {
                    // A URL already containing "-hd." or "-hd-" counts as HD: the success toast is
                    // shown and nothing is sent.
                    int pos = url.indexOf("-hd.");
                    if (pos > 0) {
                        downloadingIndex = -1;
                        updateHdButton(downloadingIndex);
                        ToastLogUploader.getInstance().showToastResource(R.string.toast_download_success2);
                        return;
                    }
                    pos = url.indexOf("-hd-");
                    if (pos > 0) {
                        downloadingIndex = -1;
                        updateHdButton(downloadingIndex);
                        ToastLogUploader.getInstance().showToastResource(R.string.toast_download_success2);
                        return;
                    }
                    String[] sharedImageUrl = url.split("/");
                    String fileName = sharedImageUrl[sharedImageUrl.length - 1];
                    // Drops the query string, so "abc-2.jpg?x" becomes "abc-2.jpg".
                    fileName = fileName.split("\\?")[0];
                    String ls = ".jpg";
                    // Message index 1 uses the suffix ".jpg"; any other index n uses "-n.jpg".
                    if (((DeviceAlarmMessage) alarmMessages.get(index)).getIndex() != 1) {
                        ls = "-" + ((DeviceAlarmMessage) alarmMessages.get(index)).getIndex() + ".jpg";
                    }

                    pos = fileName.indexOf(ls);
                    if (pos > 0) {
                        // insert "-hd" after the first part to get the HD file name
                        String[] strArr = fileName.split(ls);
                        StringBuilder fileSb = new StringBuilder();
                        for (int i = 0; i < strArr.length; i++) {
                            fileSb.append(strArr[i]);
                            if (i == 0) {
                                fileSb.append("-hd");
                                fileSb.append(ls);
                            }
                        }

                        String sdFileName = fileSb.toString();
                        // Status 2 on the current camera ends the request with the no-connection
                        // toast.
                        if (DeviceManager.getInstance().cameraInfo.getStatus() == 2) {
                            downloadingIndex = -1;
                            updateHdButton(downloadingIndex);
                            ToastLogUploader.getInstance().showToastResource(R.string.com_device_no_connect);
                            return;
                        }
                        IotCloudManager manager = IotCloudManager.getInstance();
                        boolean isAppFeedSharing = manager.isWakeBlockedOfCurrent(serialNumber);
                        // Devices that download from the cloud go through the command executor
                        // with these two flags. All others get the direct config set in
                        // sendHdRequest.
                        if (isAppFeedSharing) {
                            HashMap map = new HashMap<>();
                            map.put("online_mode", "1");
                            map.put("without_connect", "1");
                            DeviceManager.getInstance().runner.execute(new DeviceActionHandler(this, map,
                                    sdFileName, 8));
                        } else {
                            sendHdRequest(sdFileName);
                        }
                    } else {
                        downloadingIndex = -1;
                        updateHdButton(downloadingIndex);
                        ToastLogUploader.getInstance().showToastResource(R.string.toast_download_success2);
                    }
                } else {
                    downloadingIndex = -1;
                    updateHdButton(downloadingIndex);
                }
            } else {
                downloadImage(0);
            }

        }

    }

    /**
     * Shows a 1-based position. For example, selectedIndex 0 of 5 images gives "1/5" in both the
     * white title and tvIndicator.
     */
    public final void updateIndicator(int selectedIndex, int imageCnt) {
        String text = String.format(Locale.CHINA, "%d/%d", selectedIndex + 1, imageCnt);
        setTitle2(text);
        ThreadLocal local = ThreadLocalHolder.threadLocal;
        title.setTextColor(getResources().getColor(R.color.white, null));
        tvIndicator.setText(text);
    }

    /**
     * Needs at least one message, since element 0 is read at once. When the first message's
     * imageUrl1 passes isDecErr and contains ".5656", decoding runs on the io scheduler and its
     * result reaches DeviceInfoCallback on the main thread with the still-empty URL list.
     * Otherwise the URLs are flattened here and the pager is built at once.
     */
    public final void loadImages() {

        imageUrlsByIndex = new SparseArray<>();
        ArrayList imageUrls = new ArrayList();
        int index = 0;
        String alarmImageHd = ((DeviceAlarmMessage) alarmMessages.get(0)).getImageUrl1();
        if (!TextUtils.isEmpty(((DeviceAlarmMessage) alarmMessages.get(0)).getEventTime())) {
            hasEventTime = true;
        }
        if (!TextUtils.isEmpty(alarmImageHd) && StorageManager.isDecErr(alarmImageHd) &&
                alarmImageHd.contains(".5656")) {
            RxBus task = new RxBus(16, this, alarmImageHd, false);
            imageLoadTask = Observable.create(task)
                    .subscribeOn(IoSchedulers.io). /* task在子线程中执行 */
                    observeOn(Schedulers.mainThread()). /* 结果在主线程中返回 */
                    subscribe(new DeviceInfoCallback(16, this, imageUrls), new LoadErrorConsumer(7));
        } else {
            for (int i = 0; i < alarmMessages.size(); i++) {
                // The start index is captured before this message's URLs are added, so it points
                // at the message's first page. Example: messages with 2, 1 and 2 images and
                // initialImageIndex 2 give page 3. An out-of-range initialImageIndex leaves page
                // 0.
                if (i == initialImageIndex) {
                    index = imageUrls.size();
                }
                DeviceAlarmMessage alarmMessage = (DeviceAlarmMessage) alarmMessages.get(i);
                List images;
                if (TextUtils.isEmpty(alarmMessage.getImageUrl1())) {
                    //alarmMessage.urList does not change
                    images = alarmMessage.getUrList();
                } else {
                    //new array list then alarmMessage.urList changes
                    ArrayList collected = collectImageUrls(alarmMessage);
                    // Writing the collected list back keeps getUrList in step with the pages shown
                    // for this message.
                    alarmMessage.setUrList(collected);
                    images = collected;
                }

                imageUrls.addAll(images);
                imageUrlsByIndex.put(i, images);
            }
            setupPager(index, imageUrls);
        }
    }

    /**
     * Repeats loadImages' flattening on the current alarmMessages and sets a fresh adapter. It
     * neither moves the current item nor updates the indicator.
     */
    public final void refreshAdapter() {
        ArrayList imageUrls = new ArrayList();
        imageUrlsByIndex.clear();
        for (int i = 0; i < alarmMessages.size(); i++) {
            List images;
            DeviceAlarmMessage alarmMessage = (DeviceAlarmMessage) alarmMessages.get(i);
            if (TextUtils.isEmpty(alarmMessage.getImageUrl1())) {
                //alarmMessage.urList does not change
                images = alarmMessage.getUrList();
            } else {
                //new array list then alarmMessage.urList changes
                ArrayList collected = collectImageUrls(alarmMessage);
                alarmMessage.setUrList(collected);
                images = collected;
            }

            imageUrls.addAll(images);
            imageUrlsByIndex.put(i, images);
        }
        pagerAdapter = new SamplePagerAdapter(imageUrls);
        fenrofenViewPager.setAdapter(pagerAdapter);
        FileLogger.logInfo("list----3", "----" + selectedIndex);
    }

    /**
     * The indicator is set before the adapter, and the page is selected only after the listener is
     * attached, so that listener also sees the first selection. Each call adds another page-change
     * listener, built over the same URL list the adapter holds.
     */
    public final void setupPager(int index, ArrayList imageUrls) {
        updateIndicator(index, imageUrls.size());
        pagerAdapter = new SamplePagerAdapter(imageUrls);
        fenrofenViewPager.setAdapter(pagerAdapter);
        fenrofenViewPager.addPageChangeListener(new PageSelectReadListener(this, imageUrls));
        fenrofenViewPager.setCurrentItem(index);
        if (pageType == 1) {
            updateHdButton(index);
        }
    }

    /**
     * The sleeping device took the online-mode settings (ImagePagerCallback, also on code
     * -25): the HD request for that file goes out as it does for the other devices.
     */
    public final void handleActionResult(String sdFileName) {
        sendHdRequest(sdFileName);
    }

    /**
     * Sends a request only for an IoT device whose IoT type is 3. The JSON pairs the command code
     * with the file name and goes to the current device's config. The result passes through
     * DeviceTokenCallback to ServicePlanCallback in mode 1. For any other device nothing is sent.
     */
    public final void sendHdRequest(String imageUri) {
        final String imageNameUrl = imageUri;
        DeviceManager dmnew = DeviceManager.getInstance();
        ServicePlanCallback mThingActionCallback = new ServicePlanCallback(this, 1);
        if (DeviceManager.isIotDevice(dmnew.cameraInfo)) {
            UserRequestManager manager = UserRequestManager.getInstance();
            String code = "864";
            int iotType = dmnew.cameraInfo.getIotType();
            String thingName = dmnew.cameraInfo.getAwsThingName();
            String uuid = dmnew.cameraInfo.getSnNum();

            DeviceTokenCallback callback = new DeviceTokenCallback(mThingActionCallback, 11);

            if (iotType == 3) {
                SafeJsonObject json = com.google.android.gms.common.internal.OooOo00.OooOO0o(code, imageNameUrl);

                IotCloudManager.getInstance().setDeviceConfigOfCurrent(uuid, callback, json);
            }
        }
    }

    /**
     * Shares the resolved file only when it exists; otherwise the tap has no effect.
     */
    public final void shareCurrentImage() {
        File file = getCurrentImageFile();
        if (file != null && file.exists()) {
            CommonUtils.shareImage(this, file);
            FileLogger.logInfo("tag", "filePath--alarmImage--share2:" + file.getAbsolutePath());
        }
    }

    /**
     * The title is left empty and the dialog shows the caller's texts. The two callbacks handle
     * its buttons, one of which is labelled "go later".
     */
    public final void showNoServiceDialog(String title, String subTitle) {
        DialogUtils.showTwoButtonConfirmDialog(
                this,
                "",
                title,
                subTitle,
                getString(R.string.com_go_later),
                new ServicePlanCallback(this, 0),
                new MultiActionCallback(15)
        );
    }

    /**
     * Order matters here: setContentView comes before runAfterLoad, and the bus subscription
     * before the alarmMessages check. Neither start method sets "deviceId" or "type", so such
     * launches get a null deviceId and pageType 0.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar(false);
        setWindowBackground(R.color.black);
        setContentView(R.layout.activity_pager_image);
        helper = AlertMsgDb.getInstance(this);
        initialImageIndex = getIntent().getIntExtra("image_index", defaultIndex);
        serialNumber = getIntent().getStringExtra("sn");
        extraInfo = getIntent().getStringExtra("extra");
        deviceId = getIntent().getStringExtra("deviceId");
        pageType = getIntent().getIntExtra("type", 0);
        multiImage = getIntent().getBooleanExtra("isMulti", false);
        Observable messageStream = EventBus.getDefault().observe(ListHolder.class);
        AlarmMessagesConsumer messagesConsumer = new AlarmMessagesConsumer(this);
        EventSubscriber request = new EventSubscriber(messagesConsumer, Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION);
        messageStream.subscribe(request);
        eventListener = request;
        runAfterLoad();
        // The share icon is the default; on type 1 pages updateHdButton swaps in the HD icons.
        ivSubmit.setVisibility(View.VISIBLE);
        ivSubmit.setImageResource(R.drawable.icon_share);
        // Pages are built here only if the subscription has already filled alarmMessages.
        // Otherwise onCreate builds no pages.
        if (alarmMessages != null) {
            loadImages();
        }
        if (pageType == 1) {
            bottomControlLayout.setVisibility(View.VISIBLE);
            ivSubmit.setScaleType(ImageView.ScaleType.FIT_XY);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivSubmit.getLayoutParams();
            layoutParams.width = CommonUtils.dpToPx(this, 30.0F);
            layoutParams.height = CommonUtils.dpToPx(this, 30.0F);
            ivSubmit.setLayoutParams(layoutParams);
            valueAddedEnabled = PromotionHelper.hasAddValueItem(16, deviceId);
            String deviceId = this.deviceId;
            String prefKey = CommonUtils2.prefixWithUserId("deviceValueStatus");
            List deviceStatusList = PromotionHelper.parseDeviceStatusList(CloudTracker.defaultStore.decodeString
                    (prefKey));
            int addedValue = 0;
            if (deviceStatusList != null && !deviceStatusList.isEmpty()) {
                // Scans the stored status list for this device with an unexpired value-added
                // service. The inner loop finds that service's first item with caps type 16 and,
                // failing that, moves on to the next status. Example: max 50 with 12 used gives a
                // quota of 38.
                l1:
                for (DeviceServiceStatusInfo statusInfo : (List<DeviceServiceStatusInfo>) deviceStatusList) {
                    if (statusInfo != null && statusInfo.getDeviceId().equals(deviceId) && statusInfo
                            .getValueAddedServer() != null &&
                            statusInfo.getValueAddedServer().getAddValueItemList() != null &&
                            statusInfo.getValueAddedServer().getCapsServerExpireTime() > System
                            .currentTimeMillis()) {
                        Iterator<AddValueBean> iterator = statusInfo.getValueAddedServer().getAddValueItemList().iterator();
                        AddValueBean addValueBean;
                        do {
                            if (!iterator.hasNext()) {
                                continue l1;
                            }
                            addValueBean = iterator.next();
                        } while (addValueBean.getCapsType() != 16);

                        // remaining quota of the first active item with caps type 16
                        addedValue = addValueBean.getContent().getMaxVal() - addValueBean.getContent().getCurUsedVal();
                        break;
                    }
                }
            }

            // If nothing matched, the quota is 0, so onViewClicked shows the max-reached dialog
            // rather than downloading.
            hdQuota = addedValue;
            IotCloudManager iotCloudManager = IotCloudManager.getInstance();
            String curDeviceSerialNumber = serialNumber;
            // Wakes and connects the device up front so HD requests can reach it; the connect
            // result goes to ServicePlanCallback in mode 2.
            iotCloudManager.awakeDevice(DeviceManager.getInstance().cameraInfo, curDeviceSerialNumber);
            DeviceManager.getInstance().connectDevice(new ServicePlanCallback(this, 2));

            // Each view gets its own ImagePagerClickListener mode, from 0 to 5.
            downloadText.setOnClickListener(new ImagePagerClickListener(this, 0));
            contentLayout.setOnClickListener(new ImagePagerClickListener(this, 1));
            dismissView.setOnClickListener(new ImagePagerClickListener(this, 2));
            contentLayout2.setOnClickListener(new ImagePagerClickListener(this, 3));
            shareText.setOnClickListener(new ImagePagerClickListener(this, 4));
            deleteText.setOnClickListener(new ImagePagerClickListener(this, 5));


        } else {
            bottomControlLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Disposes the bus subscription, the decode task and all page loads, so no pending result
     * reaches the activity once it is gone.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (eventListener != null) {
            DeviceUtils.dispose(eventListener);
        }
        if (imageLoadTask != null) {
            imageLoadTask.dispose();
        }
        pageLoadTasks.dispose();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Applied on every resume so the white back icon and the black toolbar hold after
        // returning from another screen.
        ivBack.setImageResource(R.drawable.btn_back_white);
        setTransparentToolbar(R.color.black);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Stores the current pager index under "STATE_POSITION" before the base class saves its
        // own state.
        outState.putInt("STATE_POSITION", fenrofenViewPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    @OnClick()
    public void onViewClicked() {
        // On type 1 pages a download needs the value-added service, quota above 0 and no download
        // already in progress. Each missing condition gets its own dialog or toast. Other page
        // types share the current image.
        if (pageType == 1) {
            if (valueAddedEnabled) {
                if (hdQuota > 0) {
                    if (downloadingIndex >= 0) {
                        ToastLogUploader.getInstance().showToastResource(R.string.com_downloading);
                        return;
                    }
                    requestHdDownload(1);
                } else {
                    showNoServiceDialog(getString(R.string.com_no_service_pic_max), getString(R.string
                            .com_no_service_update));
                }
            } else {
                showNoServiceDialog(getString(R.string.com_no_service_pic), getString(R.string
                        .com_no_service_update2));
            }
        } else {
            shareCurrentImage();
        }

    }


    /**
     * Pages a flat list of image URLs, one PhotoView2 per URL. It reads the activity's messages
     * and flags to choose how each page loads.
     */
    public class SamplePagerAdapter extends PagerAdapter {

        private List<String> urls;
        public final ImagePagerActivity activity = ImagePagerActivity.this;

        /**
         * Lets callers read the list without touching the private field.
         */
        public static List<String> getUrls(SamplePagerAdapter adapter) {
            return adapter.urls;
        }

        public SamplePagerAdapter(List<String> imageList) {
            this.urls = imageList;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            final PhotoView2 photoView = new PhotoView2(container.getContext(), null);
            photoView.setupZoom();
            // When the first message has an event time and a cloud URL, every page loads the HD
            // form of that one URL. Each page's load keeps running until the activity is
            // destroyed.
            if (hasEventTime && alarmMessages.size() > 0) {
                if (StorageManager.isDecErr(((DeviceAlarmMessage) alarmMessages.get(0)).getImageUrl1())) {
                    String backgroundHdUrl = StorageManager.stripDecErr(((DeviceAlarmMessage) alarmMessages.get(0))
                            .getImageUrl1());
                    FileLogger.logInfo("hd---", backgroundHdUrl);
                    pageLoadTasks.add(Observable.create(new ImageDownloadCallback(this, backgroundHdUrl))
                            .subscribeOn(IoSchedulers.io). /*task在io线程时执行*/
                            observeOn(Schedulers.mainThread()). /*结果在Android主线程中返回*/
                            subscribe(new PhotoLoadCallback(this, photoView, position), new ErrorConsumer()));
                } else {
                    // With an event time but no cloud URL, type 1 pages load each URL as an HD
                    // image, checked per position by HdImageCheckCallback.
                    if (pageType == 1) {
                        String indexStr = "";
                        if (alarmMessages != null && position < alarmMessages.size()) {
                            indexStr = ((DeviceAlarmMessage) alarmMessages.get(position)).getEventTime();
                        }
                        String backgroundUrl = urls.get(position);
                        photoView.loadHdImage(backgroundUrl, serialNumber, extraInfo, new HdImageCheckCallback(this
                                , position));
                    } else {
                        int multiIndex = 0;
                        // For multi-image launches, a local path yields an index read from the
                        // path by StringFormatter.parseTrailingInt. HTTP URLs and single-image
                        // launches use 0, and every page takes its AI info from the first message.
                        if (multiImage) {
                            String path = urls.get(position);
                            if (!TextUtils.isEmpty(path) && !path.startsWith("http")) {
                                multiIndex = StringFormatter.parseTrailingInt(4, path.length() - 5, path);
                            }
                        }

                        DeviceAlarmMessage firstMessage = (DeviceAlarmMessage) alarmMessages.get(0);
                        photoView.loadWithAiInfo(urls.get(position), firstMessage.getAiVideoInfoList(),
                                firstMessage.getCreateDate(), String.valueOf(firstMessage.getDeviceID()), multiIndex);
                    }
                }
            } else {
                // With no event time in the first message, each page loads its own URL directly.
                photoView.setImageUri(urls.get(position));
            }
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so each page fills the pager in both
            // directions.
            container.addView(photoView, -1, -1);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Page views are not reused; a page that is scrolled away is removed and rebuilt when
            // it is shown again.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so identity is the match.
            return view == object;
        }

        /**
         * Replaces the list and notifies the pager. getItemPosition is not overridden, so
         * PagerAdapter's default POSITION_UNCHANGED keeps the pages already built until they are
         * recreated.
         */
        public void setUrls(List<String> urls) {
            this.urls = urls;
            FileLogger.logInfo("delete----1", "" + urls.size());
            notifyDataSetChanged();
        }
    }
}
