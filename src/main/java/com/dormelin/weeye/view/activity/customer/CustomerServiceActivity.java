/*
 * Runs the customer-service chat screen: onCreate registers a connectivity receiver, builds a
 * CustomerPageHolder from the intent extras, wires the views in runAfterLoad, then shows the
 * records pageHolder already holds and asks IotCloudManager to pull newer messages into a
 * MsgStatusSyncCallback. pageHolder must exist before runAfterLoad, because the adapter is built
 * from it. The adapter must exist before any record is added or scrolled to. The add methods lock
 * on the adapter around changing, sorting and redrawing its records. Sends go through
 * pageHolder.sendText and pageHolder.sendMedia, and onDestroy releases the event subscription and
 * the receiver that onCreate set up.
 */
package com.dormelin.weeye.view.activity.customer;

import contract.PickImageContract;
import resultcontract.ImageOnlyType;

import androidx.activity.result.ActivityResultLauncher;
import activityresult.PickVisualMediaRequest;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.jph.takephoto.model.TException;
import com.jph.takephoto.uitl.TImageFiles;
import com.jph.takephoto.uitl.TUriParse;
import com.luck.picture.lib.config.SelectMimeType;
import com.fenrofen.base.entity.app_bean.MqttFinishCustomMessageChatBean;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.CustomerMsgType;
import com.fenrofen.sdk.bean.CustomerPullMsg;
import com.fenrofen.sdk.bean.CustomerRecord;
import com.fenrofen.sdk.bean.MsgStatus;
import com.dormelin.weeye.view.activity.user.TakePhotoUploadActivity;
import com.dormelin.weeye.view.adapter.CustomerServiceAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.EventBus;
import app.zaldavo.CallbackAdapter;
import app.zaldavo.CallbackRouter;
import app.zaldavo.MqttPushErrorHandler;
import app.callback11.IotCloudManager;
import app.cloud.callback.MultiCallbackHandler;
import app.core.PictureSelectorHelper;
import app.customer.CustomerRecordHolder;
import app.customer.CustomerPageHolder;
import app.customer.MsgStatusSyncCallback;
import app.device.FileLogger;
import app.dispatch6.CallbackDispatcher;
import app.dispatch6.ChimeRingCallback;
import app.feedback.CustomerServiceCallbacks;
import app.feedback.CustomerServiceScrollListener;
import playback.ListenerAdapter;
import app.util.Base64Utils;
import app.util.CommonUtils;
import app.util.ConfigUtils;
import app.util.StorageManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 客服界面
 */
@Route(path = "/app/customer/activity")
public class CustomerServiceActivity extends TakePhotoUploadActivity  {
	public static final int NO_REQUEST = 0;
	@BindView(R.id.swipe_refresh_layout)
	SwipeRefreshLayout swipeRefreshLayout;
	@BindView(R.id.rl_msg)
	RecyclerView recyclerView;
	@BindView(R.id.et_content)
	EditText editText;
	@BindView(R.id.tv_send)
	TextView sendTextView;
	@BindView(R.id.customer_add)
	ImageView extensionImage;
	@BindView(R.id.ll_extension)
	View extensionLayout;
	/**
	 * Made visible when the send button is tapped while the network is down.
	 */
	public TextView networkTipView;
	public boolean reconnectionDescView = true;
	public TextView toBottomView;
	public MessageDialog messageDialog;

	/**
	 * Flipped on each tap of the add icon; it only moves focus to or from the input box.
	 */
	public boolean extensionShown;

	public CustomerServiceAdapter adapter;
	public CustomerPageHolder pageHolder;
	public String workOrderNo;

	/**
	 * The filter and receiver are registered in onCreate and unregistered in onDestroy, so these
	 * two lifecycle methods must stay paired.
	 */
	public IntentFilter connectivityFilter;
	public ListenerAdapter connectivityReceiver;
	/**
	 * Holds the push-event subscription made in onCreate so that onDestroy can dispose it.
	 */
	public Disposable subscription;

	/**
	 * Registered as a field initializer, so registration happens before the activity starts, as
	 * the activity-result API requires. The album button launches it, and the pick result goes to
	 * CustomerServiceCallbacks.
	 */
	public final ActivityResultLauncher activityLauncher = registerForActivityResult(new PickImageContract(), new CustomerServiceCallbacks(this));

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		List<View> list = new ArrayList<>();
		list.add(editText);
		list.add(sendTextView);
		if(ev.getAction() == MotionEvent.ACTION_DOWN){
			//判断触摸点位置，如果不在指定view内，则收起软键盘
			if( !list.isEmpty() ){
				for (int i = 0; i < list.size(); i++) {
					if (CommonUtils.isPointInView(list.get(i), ev)){
						return super.dispatchTouchEvent(ev);
					}
				}
			}
			View view = getCurrentFocus();
			if(view != null){
				if (view instanceof EditText){
					if (!CommonUtils.isPointInView(view,ev)){
						InputMethodManager im = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
						if(im != null) {
							im.hideSoftInputFromWindow(view.getWindowToken(), 0);
						}
					}
				}
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer_service);
		ConfigUtils.setDefaultStatusBar(this);
		connectivityFilter = new IntentFilter();
		connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		connectivityReceiver = new ListenerAdapter(this, 9);
		registerReceiver(connectivityReceiver, connectivityFilter);


		String clientId = getIntent().getStringExtra("KEY_CUS_CLIENTID");
		workOrderNo = getIntent().getStringExtra("KEY_CUS_WONO");
		// The cloud type falls back to 1 when the extra is absent, while the message id falls back
		// to an empty string.
		int cloudType = getIntent().getIntExtra("KEY_CUS_CLOUDTYPE", 1);
		String brand = getIntent().getStringExtra("KEY_CUS_BRAND");
		String cusMsgId = getIntent().getExtras().getString("KEY_CUS_MSGID", "");
		pageHolder = new CustomerPageHolder(this, this, clientId, workOrderNo, cloudType, brand, cusMsgId);
		// Creates the adapter that addRecords and scrollToLatestNoAnim below rely on, so it must
		// stay after pageHolder is assigned.
		runAfterLoad();
		List<CustomerRecord> selectedRecords = pageHolder.getSelectedRecords();
		if (selectedRecords.size()>0){
			pageHolder.lastMsgTime = selectedRecords.get(selectedRecords.size()-1).getTime();
			FileLogger.logInfo("chat-----",""+pageHolder.lastMsgTime);
			// Moves the cutoff five minutes (300000 ms) before the newest record. Records left
			// "sending" from an earlier session are marked failed, since they cannot still be in
			// flight.
			pageHolder.lastMsgTime = pageHolder.lastMsgTime-300000L;
			for (CustomerRecord cusRecord : selectedRecords) {
				if (MsgStatus.fromStatus(cusRecord.getStatus())== MsgStatus.sending){
					cusRecord.setStatus(MsgStatus.failed.converStatus());
				}
			}
			int lastSelectedIndex = 0;
			for (int i = 0; i < selectedRecords.size(); i++) {
				if (MsgStatus.fromStatus(selectedRecords.get(i).getStatus())==MsgStatus.sending){
					selectedRecords.get(i).setStatus(MsgStatus.failed.converStatus());
				}
				// Keeps the last record older than the cutoff. For records at 1000000, 1200000 and
				// 1400000 ms the cutoff is 1100000, so only index 0 matches and the pull starts at
				// 1000000. If no record is older, the index stays 0 and the pull starts from the
				// first record.
				if (selectedRecords.get(i).getTime()<pageHolder.lastMsgTime){
					lastSelectedIndex = i;
				}
			}
			pageHolder.activity.addRecords(selectedRecords);
			pageHolder.activity.scrollToLatestNoAnim();
			pageHolder.lastMsgTime = selectedRecords.get(lastSelectedIndex).getTime();
			long timelocal = System.currentTimeMillis();
			CustomerPullMsg pullMsg = CustomerPullMsg.createMsgByLocalTime(pageHolder.workOrderNo, pageHolder.lastMsgTime,timelocal);
			IotCloudManager.getInstance().pullCustomerMsg(pageHolder.sessionId, pageHolder.brand, pullMsg, new MsgStatusSyncCallback(pageHolder, selectedRecords));
		}else {
			// With no records held, the pull starts from time 0 up to the current local time.
			long timelocal = System.currentTimeMillis();
			IotCloudManager.getInstance().pullCustomerMsg(pageHolder.sessionId, pageHolder.brand, CustomerPullMsg.createMsgByLocalTime(pageHolder.workOrderNo, 0,timelocal), new MsgStatusSyncCallback(pageHolder,selectedRecords));
		}

		//首次进入获取一次在线状态
		pageHolder.queryOnlineStatus();

		// Push events that a chat was finished are read on an io thread and handled on the main
		// thread by MultiCallbackHandler. Errors go to MqttPushErrorHandler.
		subscription = EventBus.getDefault().toObservable(MqttFinishCustomMessageChatBean.class)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new MultiCallbackHandler(this, 6), new MqttPushErrorHandler());

	}


	@Override
	public void runAfterLoad() {
		title.setText(R.string.com_customer_service);
		networkTipView = findViewById(R.id.tv_tip_network);
		toBottomView = findViewById(R.id.tv_to_bottom);
		//绑定editText监听事件
		editText.addTextChangedListener(new CustomerServiceInputWatcher(this));
		//绑定editText焦点变换事件
		editText.setOnFocusChangeListener(new CallbackTask(this));

		//设置recyclerView适配器
		adapter = new CustomerServiceAdapter(this, pageHolder);
		// The adapter is given the display width in pixels.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		adapter.setScreenWidth(dm.widthPixels);
		getIntent().getExtras().getString("KEY_CUS_MSGID", "");
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setAdapter(adapter);
		recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ConcatHelper(this,linearLayoutManager));
		recyclerView.addOnLayoutChangeListener(new CountFunc(this));
		recyclerView.addOnItemTouchListener(new ConnectFailDialogListener(this));
		recyclerView.addOnScrollListener(new CustomerServiceScrollListener(this, linearLayoutManager));
		toBottomView.setOnClickListener(new DeviceSyncManager(this));

		//下滑加载更多
		swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
		// Pulling down the list is handled by a separate CustomerServiceCallbacks instance from
		// the one serving the image launcher.
		swipeRefreshLayout.setOnRefreshListener(new CustomerServiceCallbacks(this));

		//设置消息条目的回调
		adapter.imageHelper = pageHolder;
		adapter.listener = new ChimeRingCallback(this, 17);
		adapter.imageOptions = new CustomerRecordHolder(this, 12);
		adapter.itemListener = new CallbackDispatcher(this, 20);
	}

	public void setTitleText(String content) {
		title.setText(content);
	}

	public void addRecord(CustomerRecord newRecord) {
		// Locking on the adapter keeps the add, sort and notify steps from interleaving with other
		// adds to the same list. Each call re-sorts all records and redraws the whole list.
		synchronized(adapter) {
			adapter.records.add(newRecord);
			adapter.sortRecords();
			adapter.notifyDataSetChanged();
		}
	}

	public void addRecord(CustomerRecord newRecord, String cusMsgIdPush) {
		// Like addRecord, but it also records the pushed message id on the adapter inside the same
		// lock.
		synchronized(adapter) {
			adapter.accessedMsgId = cusMsgIdPush;
			adapter.records.add(newRecord);
			adapter.sortRecords();
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Adds the whole batch before sorting once, so one full redraw covers all of them.
	 */
	public void addRecords(List<CustomerRecord> newRecords) {
		synchronized(adapter) {
			adapter.records.addAll(newRecords);
			adapter.sortRecords();
			adapter.notifyDataSetChanged();
		}
	}

	public void stopRefreshing() {
		swipeRefreshLayout.setRefreshing(false);
	}

	/**
	 * Whether the screen is updating its records (the pull-to-refresh load of older ones is under
	 * way); a solved record's notice (ChimeRingCallback kind 17) waits for no update then.
	 */
	public boolean isUpdating() {
		return swipeRefreshLayout.isRefreshing();
	}

	/**
	 * Document URIs from the media provider are resolved to a path, and a parse failure leaves the
	 * file null so nothing is sent. Other URIs are resolved to a file directly. A non-image larger
	 * than 20971520 bytes (20 × 1024 × 1024) is refused with the video-limit toast. Everything
	 * else is sent as video when the type matches ".mp4" and otherwise as an image.
	 */
	public void handleSelectedUri(Uri uri) {
		if (uri == null) return;
		File file = null;
		String path = null;
		if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
			try {
				path = TUriParse.getFilePathWithDocumentsUri(uri, CustomerServiceActivity.this);
				file = new File(path);
			} catch (TException e) {
				// 解析失败时不发送
			}
		} else {
			file = TUriParse.getFileWithUri(uri, CustomerServiceActivity.this);
			if (file != null) {
				path = file.getPath();
			}
		}
		if(file == null) return;
		FileLogger.logWarn("path----", path + "-----" + file.getAbsolutePath());
		String mimetype = TImageFiles.getMimeType(this, uri);
		// True when the lowercased type string occurs inside the pipe-separated extension list,
		// e.g. ".png".
		boolean isImage = !TextUtils.isEmpty(mimetype) && ".jpg|.gif|.png|.bmp|.jpeg|.webp|".contains(mimetype.toLowerCase());
		boolean isVideo = !TextUtils.isEmpty(mimetype) && ".mp4".contains(mimetype.toLowerCase());
		if (!isImage && file.length() > 20971520L) {
			showToast(R.string.com_customer_service_video_limit);
			return;
		}

		CustomerMsgType msgType = isVideo ? CustomerMsgType.video : CustomerMsgType.image;
		pageHolder.sendMedia(path, msgType);
	}

	public void scrollToLatestNoAnim() {
		// Puts the last record at the top edge with offset 0, jumping there without animation.
		LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
		layoutManager.scrollToPositionWithOffset(adapter.records.size() - 1, 0);
	}

	public void smoothScrollToLatest() {
		recyclerView.smoothScrollToPosition(adapter.records.size() - 1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful results are handled. Request 1 sends the recorded short video from its
		// fixed storage path, and request 100001 sends the returned URI through handleSelectedUri.
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// 录制视频返回
			if (requestCode == 1) {
				pageHolder.sendMedia(StorageManager.createShortRecordPath(pageHolder.context), CustomerMsgType.video);
			}else if (requestCode == 100001){
				if (data!=null&&data.getData()!=null){
					handleSelectedUri(data.getData());
				}
			}
		}
	}


	@OnClick
	public void onClick(View v) {

		int id = v.getId();
		if (id == R.id.ll_photo) {
			//拍照
			PictureSelectorHelper.openCameraAndSelect(this, SelectMimeType.ofImage(), false, new CallbackAdapter(this, 15));
		} else if (id == R.id.ll_album) {
			//相册选择图片
			PickVisualMediaRequest config = new PickVisualMediaRequest();
			config.mediaType = ImageOnlyType.INSTANCE;
			activityLauncher.launch(config);
		} else if (id == R.id.ll_short_video) {
			//打开摄像头录制视频
			subscribeAfterPermission(new CallbackRouter(this, 17), Manifest.permission.CAMERA);
		} else if (id == R.id.customer_add) {
			extensionShown = !extensionShown;
			if(extensionShown) {
				editText.requestFocus();
			} else {
				editText.clearFocus();
			}
		} else if (id == R.id.tv_send) {
			if (CommonUtils.isNetworkConnected(this)) {
				// 文本Base64编码后的长度限制
				String s = android.util.Base64.encodeToString(editText.getText().toString().getBytes(), android.util.Base64.NO_WRAP);
				if (s.getBytes().length > 1023) {
					showToast(R.string.com_customer_service_text_limit);
					return;
				}
				String text = androidx.core.provider.OooO0o_2.OooO(editText);
				// Only non-empty text is sent, and the box is cleared once it has been handed to
				// pageHolder.
				if (!TextUtils.isEmpty(text)) {
					pageHolder.sendText(text);
					editText.getText().clear();
				} else {
					showToast(R.string.toast_null_content);
				}
			}else {
				networkTipView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onDestroy() {
		// Disposes the push subscription only if it is still live, then unregisters the receiver
		// from onCreate.
		super.onDestroy();
		if(subscription != null && !subscription.isDisposed()) {
			subscription.dispose();
		}
		unregisterReceiver(connectivityReceiver);
	}

	@Override
	public void finish() {
		// The page holder is finished after the activity's own finish call.
		super.finish();
		pageHolder.finish();
	}

}
