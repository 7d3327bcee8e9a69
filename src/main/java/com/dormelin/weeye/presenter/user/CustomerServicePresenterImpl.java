/*
 * Runs one customer-service chat conversation, keyed by woNo, between the view, the IoT messaging
 * SDK, the local database and object storage. On open, getCurrentHistory shows stored records and
 * then pulls server messages from shortly before the newest one. Older pages come from
 * pullHistoryMsgByPage, and live messages and acks arrive through onMsgReceive. Outgoing text goes
 * straight to the server, while images and videos are uploaded to storage first; each outgoing
 * record is shown as sending and is marked failed unless an ack arrives within the timeout. Status
 * changes go through refreshMsg, which writes the database and then posts the view update to the
 * main thread; after a successful status check, a status poll repeats every 60 seconds and toggles
 * offline tips and the automatic issue list, until onRelease stops it.
 */
package com.dormelin.weeye.presenter.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.util.OssUtils;
import com.fenrofen.base.util.db.CustomerDbHelper;
import com.fenrofen.cloudconfig.ConfigUtils;
import com.fenrofen.sdk.FenrofenIotController;
import com.fenrofen.sdk.FenrofenIotManager;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CustomerAckMsg;
import com.fenrofen.sdk.bean.CustomerMsgType;
import com.fenrofen.sdk.bean.CustomerPubMsg;
import com.fenrofen.sdk.bean.CustomerPullMsg;
import com.fenrofen.sdk.bean.CustomerPullMsgDetail;
import com.fenrofen.sdk.bean.CustomerPullMsgDetailResponse;
import com.fenrofen.sdk.bean.CustomerPullMsgResponse;
import com.fenrofen.sdk.bean.CustomerPullResponse;
import com.fenrofen.sdk.bean.CustomerRecord;
import com.fenrofen.sdk.bean.CustomerStatusBean;
import com.fenrofen.sdk.bean.MeaiIotCustomerNotify;
import com.fenrofen.sdk.bean.MsgStatus;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IDownloadCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.ICustomerServiceContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

/**
 * Acts as both the presenter and the SDK's customer-message listener for a single conversation.
 * The constructor registers the listener, so each instance stays registered until onRelease is
 * called.
 */
public class CustomerServicePresenterImpl implements ICustomerServiceContract.Presenter, FenrofenIotController.CustomerMsgListener {

    private final static String TAG = "CustomerServicePresenterImpl";

    /**
     * Seconds an outgoing message may stay in sendingMsgIds before addTimeoutListener marks it
     * failed; for example, a message sent at 0 s with no ack by 8 s is marked failed.
     */
    private final static int SENDING_TIMEOUT = 8;
    /**
     * Bound to the main looper; view updates coming from SDK callbacks and worker threads are
     * posted through it.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    ICustomerServiceContract.View view;
    /**
     * 我们用品牌标识为8
     */
    private String ourBrand = String.valueOf(8);
    /**
     * Brand of the service side, passed with the SDK calls for acks, pulls, sends and status
     * checks.
     */
    private String customerBrand;
    private String clientId;
    /**
     * Conversation id; incoming notifies, pulls, database rows and outgoing messages are all
     * scoped to it.
     */
    String woNo;
    /**
     * 1-based history page for pullHistoryMsgByPage. It advances after each successful pull and is
     * reset to 1 by getSpecialCustomerList.
     */
    private int page = 1;
    /**
     * Set to false once a page comes back empty; after that, pullNextPageMsg shows the no-more
     * notice instead of pulling.
     */
    private boolean hasMore = true;
    private Context mContext;
    private String userID;
    /**
     * Storage backend chosen from ossIndex in the constructor and used for every upload and
     * download.
     */
    private OssUtils.OssType ossType;
    /**
     * Ids of sent messages that still await an ack. An ack in onMsgReceive removes an id, while
     * the timeout filter reads the set from the timer's thread, which is why the set is
     * synchronized.
     */
    private Set<String> sendingMsgIds = Collections.synchronizedSet(new HashSet<>());
    /**
     * Holds the timeout timers so that onRelease can cancel all of them at once.
     */
    private final CompositeDisposable compositeDisposable;
    /**
     * Time anchor for history pulls. A value of 0 means unset, and the paging methods then take it
     * from the first record in the view.
     */
    private long firstRecordTime;
    CustomerDbHelper dbHelper;
    /**
     * Becomes true on the first send, so the title and firstMsgId handling in sendTxtMsg and
     * sendPubMsg runs only once per presenter.
     */
    private boolean isSend=false;
    /**
     * Stays true until a status check reports otherwise. It decides whether the first send sets
     * firstMsgId or schedules the offline tip.
     */
    private boolean isOnline=true;
    private boolean isFirst = false;

    /**
     * Id of the first message sent while online; showMsg hands it to the view together with the
     * next record it adds, then clears it.
     */
    String firstMsgId;

    private final String WELCOME_WGV = "Thank you for using our camera, please email us for urgent questions about the product. " +
            "We will reply you within 24H\n\nAfter-sale e-mail address: support@service-mail.example";

    /**
     * Optional message id given at construction. When it is empty, an offline status result shows
     * the automatic issue list.
     */
    private String msgId;
    /**
     * An ossIndex of 1 selects ALI storage, and any other value, such as 0 or 2, selects AWS. The
     * user id is read once here from the current user info, and the instance registers itself as a
     * message listener.
     */
    public CustomerServicePresenterImpl(Context context, ICustomerServiceContract.View view, String clientId, String woNo, int ossIndex, String customerBrand,String msgId) {
        this.mContext = context;
        this.view = view;
        this.clientId = clientId;
        this.woNo = woNo;
        this.customerBrand = customerBrand;
        this.msgId = msgId;
        if (ossIndex == 1) {
            ossType = OssUtils.OssType.ALI;
        } else {
            ossType = OssUtils.OssType.AWS;
        }
        dbHelper = CustomerDbHelper.getInstance(mContext);
        FenrofenIotController.getInstance().addCustomerMsgListener(this);
        this.userID = String.valueOf(FenrofenUser.getInstance().getUserInfo().getUserID());
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public CustomerDbHelper getCustomerDbHelper() {
        return dbHelper;
    }

    /**
     * A notify whose action is ack updates our own message; every other action turns each matching
     * param into a CustomerRecord.
     */
    @Override
    public void onMsgReceive(MeaiIotCustomerNotify notify) {
        if (null == notify) {
            return;
        }
        // A notify may carry several params. A param whose field1 is not this conversation's
        // woNo is skipped, and the params after it are still handled.
        List<MeaiIotCustomerNotify.Param.InnerParam> params = notify.params.params;
        for (MeaiIotCustomerNotify.Param.InnerParam param : params) {
            if (!param.field1.equals(woNo)) {
                continue;
            }
            // The ack writes the new status to the database and view, and removing the id keeps
            // the 8-second timer from marking the message failed.
            if (notify.params.action.equals("ack")) {
                refreshMsg(param.msgid, param.status);
                if (sendingMsgIds.contains(param.msgid)) {
                    sendingMsgIds.remove(param.msgid);
                }
            } else {
                CustomerRecord customerRecord = CustomerRecord.convert(param);

                // Command records are neither acked nor shown. When the content contains recall,
                // status 4 is set on param.msgid, and refreshMsg turns that into a cmd-typed view
                // update.
                if (customerRecord.getType() == CustomerMsgType.cmd) {
                    String content = customerRecord.getContent();
                    Logger.d("chat----", content);
                    if (content.contains("recall")) {
                        refreshMsg(param.msgid, 4);
                    }
                    continue;
                }
                // Every other received record is acked as read, using the notify's domain, before
                // it is shown. Text and promote records are shown directly, and any other type
                // goes through the media path.
                sendAckToServer(param.msgid, notify.domain);
                if (customerRecord.getType() == CustomerMsgType.text || customerRecord.getType() == CustomerMsgType.promote) {
                    showMsg(customerRecord);
                } else {
                    dealSingleMedia(param.content, customerRecord);
                }
            }
        }
    }

    /**
     * 收到Ack后发送ack给服务端告知我们已经收到
     */
    private void sendAckToServer(String msgId, String domain) {
        // Builds a read ack for this conversation and sends it to the given domain. Both outcomes
        // are only logged, so a failed ack is not sent again.
        CustomerAckMsg ack = CustomerAckMsg.getAckMsg(msgId, customerBrand, woNo, MsgStatus.read);
        FenrofenIotManager.getInstance().sendAck(domain, ack.brand, ack, new IBaseModelCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "sendAck success");
            }

            @Override
            public void onFailed(int code, String error) {
                Log.d(TAG, "sendAck failed");
            }
        });
    }

    /**
     * 通过时间拉取历史记录
     */
    private void pullHistoryMsgByTime(List<CustomerRecord> list, long startTime, long endTime) {
        // Reconciles the given local records with the server's messages between startTime and
        // endTime. Server entries found in the list update the local status, and the rest are
        // fetched in full by id and shown as new history. An empty server result returns without
        // touching the view, and a failure shows the history error.
        CustomerPullMsg customerPullMsg = CustomerPullMsg.createMsgByLocalTime(woNo, startTime, endTime);
        FenrofenIotManager.getInstance().pullMsg(userID, customerBrand, customerPullMsg, new IBaseModelCallback<CustomerPullMsgResponse>() {
            @Override
            public void onSuccess(CustomerPullMsgResponse o) {
                List<String> dealPull = new ArrayList<>();
                if (o.params.data.size() == 0) {
                    return;
                }
                for (CustomerPullResponse p : o.params.data) {
                    boolean flag = false;
                    for (CustomerRecord r : list) {
                        if (r.getMsgId().equals(p.msgid)) {
                            // A matching received record that is still unread on the server is
                            // marked read and acked.
                            if (!r.isSend() && MsgStatus.fromStatus(p.status) != MsgStatus.read && MsgStatus.fromStatus(p.status) != MsgStatus.recall) {
                                p.status = MsgStatus.read.converStatus();
                                sendAckToServer(p.msgid, clientId);
                            }
                            // A server status of sending is never copied to the local record, so a
                            // local status such as failed stays until the server reports something
                            // else. updateCustomer writes only the local path; refreshMsg writes
                            // the status.
                            if (r.getStatus() != p.status && MsgStatus.fromStatus(p.status) != MsgStatus.sending) {
                                r.setStatus(p.status);
                                refreshMsg(r.getMsgId(), r.getStatus());
                                updateCustomer(r);
                            }
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        dealPull.add(p.msgid);
                    }
                }
                // Server messages missing from the local list are fetched by id in one request;
                // the true flag makes dealTextMsg scroll to the end after adding them.
                if (dealPull.size() != 0) {
                    FenrofenIotManager.getInstance().pullMsgByIds(userID, customerBrand, CustomerPullMsgDetail.getMsgDetails(dealPull, woNo), new IBaseModelCallback<CustomerPullMsgDetailResponse>() {
                        @Override
                        public void onSuccess(CustomerPullMsgDetailResponse o) {
                            dealPullMsg(o.params, true);
                        }

                        @Override
                        public void onFailed(int code, String error) {

                        }
                    });
                }
            }

            @Override
            public void onFailed(int code, String error) {
                view.showGetHistoryMsgError();
            }
        });
    }

    /**
     * Restarts paging from page 1 with a new client id. When no anchor time is set yet, the first
     * record in the view supplies it; for example, a view whose first record has time 1000 pages
     * relative to 1000.
     */
    @Override
    public void getSpecialCustomerList(String cId) {
        page = 1;
        this.clientId = cId;
        if (firstRecordTime == 0 && view.getList().size() > 0) {
            firstRecordTime = view.getList().get(0).getTime();
        }
        pullHistoryMsgByPage();
    }

    public void pullHistoryMsgByPage() {
        CustomerPullMsg customerPullMsg = CustomerPullMsg.getPullMsgByPage(woNo, page, firstRecordTime);
        FenrofenIotManager.getInstance().pullMsg(userID, customerBrand, customerPullMsg, new IBaseModelCallback<CustomerPullMsgResponse>() {
            @Override
            public void onSuccess(CustomerPullMsgResponse o) {
                // Each success advances page, even for an empty result, and stops the refresh
                // indicator. An empty page ends paging, and an empty first page also sets isFirst.
                if (page == 1 && o.params.data.size() == 0) {
                    isFirst = true;
                }
                page++;
                view.stopRefresh();
                if (o.params.data.size() == 0) {
                    hasMore = false;
                    view.showNoMoreMsg();
                } else {
                    dealPullMsg(o.params.data, false);
                }
            }

            @Override
            public void onFailed(int code, String error) {
                view.showGetHistoryMsgError();
            }
        });
    }

    /**
     * 处理拉取消息
     * 分为拉取当下消息和拉取历史消息 帅选出还未显示的消息
     * 分别拉取文字和媒体消息 并将文字插入到表中
     */
    private void dealPullMsg(final List<CustomerPullResponse> params, boolean isNewHistory) {
        // The view list is read on the main thread. The rest runs off the main thread, and
        // view.stopRefresh is posted back to the main thread when nothing is new.
        handler.post(() -> {
            // Receives either a page of history (isNewHistory false) or messages fetched by id
            // after a time pull (true).
            List<CustomerPullResponse> newParams = new ArrayList<>();
            for (CustomerPullResponse p : params) {
                // Messages already in the view are skipped by id, so a message that was shown live
                // and then pulled again is not added twice.
                if (!isInTheList(p.msgid)) {
                    newParams.add(p);
                }
            }
            new Thread(() -> {
                List<CustomerRecord> records = new ArrayList<>();
                List<CustomerPullResponse> mediaMsg = new ArrayList<>();
                for (CustomerPullResponse p : newParams) {
                    // Text and promote messages become records directly, and a received one whose
                    // status is not read is acked, with the sender id used as the domain. Every
                    // other type is collected and handled one by one as media.
                    if (CustomerMsgType.fromString(p.type) == CustomerMsgType.text || CustomerMsgType.fromString(p.type) == CustomerMsgType.promote) {
                        CustomerRecord customerRecord = createTextRecordMsg(p.msgid, p.content, CustomerMsgType.fromString(p.type), p.from.equals(userID), p.status, p.t);
                        if (!customerRecord.isSend() && MsgStatus.fromStatus(customerRecord.getStatus()) != MsgStatus.read) {
                            sendAckToServer(customerRecord.getMsgId(), p.from);
                        }
                        records.add(customerRecord);
                    } else {
                        mediaMsg.add(p);
                    }
                }
                // With nothing new, only the refresh indicator is stopped. Otherwise text is added
                // first, and media follows later as its downloads finish.
                if (records.size() == 0 && mediaMsg.size() == 0) {
                    handler.post(() -> view.stopRefresh());
                    return;
                }
                dealTextMsg(records, isNewHistory);
                dealMediaMsg(mediaMsg);
            }).start();
        });
    }

    /**
     * 处理文字信息
     */
    private void dealTextMsg(List<CustomerRecord> records, boolean isNew) {
        // Runs on the worker thread started by dealPullMsg. The view receives the records sorted
        // by CustomerRecord's own ordering, while the database receives them in their original
        // order. The view update is posted, and the scroll to the end happens only for new
        // history.
        if (records.size() > 0) {
            CustomerRecord[] list = records.toArray(new CustomerRecord[records.size()]);
            Arrays.sort(list);
            List<CustomerRecord> mList = new ArrayList<>(Arrays.asList(list));
            handler.post(() -> {
                view.addRecords(mList);
                view.stopRefresh();
                if (isNew) {
                    view.scrollToLastPosition();
                }
            });
            dbHelper.addCustomerMsg(woNo, records);
        }
    }

    /**
     * 处理媒体信息
     */
    private void dealMediaMsg(List<CustomerPullResponse> mediaMsg) {
        // Converts each pulled media message with the user id and hands it to dealSingleMedia, so
        // each one is shown when its own download finishes.
        for (CustomerPullResponse response : mediaMsg) {
            CustomerRecord record = CustomerRecord.convert(response, userID);
            dealSingleMedia(response.content, record);
        }
    }

    /**
     * 处理单个媒体文件
     */
    private void dealSingleMedia(String content, final CustomerRecord record) {
        // A video is shown with a first-frame image downloaded from storage; other media go
        // through getMediaRecordMsg, which may download the file first. In both branches the
        // record is stored and shown only on success, and a failure leaves it out of both the
        // database and the view.
        if (record.getType() == CustomerMsgType.video) {
            OssUtils.downloadVideoFirstFrame(ossType, content, new IBaseModelCallback<String>() {
                @Override
                public void onSuccess(String firstFramePath) {
                    record.setFirstFrame(firstFramePath);
                    dbHelper.addCustomerMsg(woNo, record);
                    handler.post(() -> {
                        view.addRecord(record);
                        view.scrollToLastPosition();
                    });
                }

                @Override
                public void onFailed(int code, String error) {

                }
            });
        } else {
            getMediaRecordMsg(record, new IBaseModelCallback<CustomerRecord>() {
                @Override
                public void onSuccess(CustomerRecord mediaRecord) {
                    dbHelper.addCustomerMsg(woNo, mediaRecord);
                    handler.post(() -> {
                        view.addRecord(mediaRecord);
                        view.scrollToLastPosition();
                    });
                }

                @Override
                public void onFailed(int code, String error) {

                }
            });
        }
    }

    /**
     * 判断该消息是否在列表中了
     */
    private boolean isInTheList(String msgId) {
        // Linear scan of the view's list by message id; dealPullMsg calls it on the main thread.
        for (CustomerRecord record : view.getList()) {
            if (record.getMsgId().equals(msgId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the stored records first, then pulls from the server starting a little before the
     * newest stored time to catch missed messages and status changes. Records still marked sending
     * are shown as failed, because no timer in this instance tracks them.
     */
    @Override
    public void getCurrentHistory() {
        List<CustomerRecord> list = dbHelper.queryRecords(woNo);
        if (list.size() > 0) {
            firstRecordTime = list.get(list.size() - 1).getTime();
            Logger.d("chat-----", firstRecordTime + "");
            // The cutoff is 5 minutes (300000 ms) before the time of the last record in the list.
            firstRecordTime = firstRecordTime - 5 * 60 * 1000;
            for (CustomerRecord r : list) {
                if (MsgStatus.fromStatus(r.getStatus()) == MsgStatus.sending) {
                    r.setStatus(MsgStatus.failed.converStatus());
                }
            }
            // index ends at the last record older than the cutoff, or 0 if there is none. For
            // times 50000, 90000, 150000 and 400000 in that order, the cutoff is 100000, index
            // becomes 1, and the pull starts at 90000.
            int index = 0;
            for (int a = 0; a < list.size(); a++) {
                if (MsgStatus.fromStatus(list.get(a).getStatus()) == MsgStatus.sending) {
                    list.get(a).setStatus(MsgStatus.failed.converStatus());
                }
                if (list.get(a).getTime() < firstRecordTime) {
                    index = a;
                }
            }
            view.addRecords(list);
            view.scrollToLastPosition();
            firstRecordTime = list.get(index).getTime();
            pullHistoryMsgByTime(list, firstRecordTime, System.currentTimeMillis());
        } else {
            // With nothing stored, the whole history from time 0 to now is pulled, and every
            // server message is fetched as new.
            pullHistoryMsgByTime(list, 0, System.currentTimeMillis());
        }
    }

    /**
     * The record is shown as sending right away. The timeout is registered before the send, so an
     * early ack finds the id in sendingMsgIds. Only the first send sets the title: online, it also
     * sets firstMsgId; offline, it schedules message 200, which shows the offline tip one second
     * later.
     */
    @Override
    public void sendTxtMsg(String content) {
        CustomerPubMsg customerPubMsg = CustomerPubMsg.getDefaultPubMsg(ourBrand, CustomerMsgType.text, content, woNo);
        CustomerRecord record = CustomerRecord.convert(customerPubMsg, true);
        record.setStatus(MsgStatus.sending.converStatus());
        addTimeoutListener(record);
        sendMsgToServer(customerPubMsg);
        if (!isSend) {
            isSend = true;
            if (isOnline) {
                view.setTitle(mContext.getResources().getString(R.string.com_customer_service) + "(" + mContext.getResources().getString(R.string.com_online) + ")");
                firstMsgId = record.getMsgId();
            } else {
                view.setTitle(mContext.getResources().getString(R.string.com_customer_service) + "(" + mContext.getResources().getString(R.string.com_offline) + ")");
                offLineHandler.sendEmptyMessageDelayed(200, 1000);
            }
        }
        showMsg(record);
    }

    /**
     * Message 200 shows the offline tip as a received text record, and message 300 runs getStatus.
     * The no-argument Handler binds to the looper of the thread that constructs the presenter, and
     * onRelease removes both messages.
     */
    private Handler offLineHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    CustomerRecord record = new CustomerRecord();
                    record.setMsgId("" + System.currentTimeMillis());
                    record.setContent(mContext.getResources().getString(R.string.user_help_feedback_offline_tips));
                    record.setStatus(3);
                    record.setType(CustomerMsgType.fromString("text"));
                    record.setSend(false);
                    record.setTime(System.currentTimeMillis());
                    showMsg(record);
                    break;
                case 300:
                    getStatus();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows the offline tip after one second, through the same message 200 that an offline first
     * send uses.
     */
    @Override
    public void sendFeedBack() {
        offLineHandler.sendEmptyMessageDelayed(200, 1000);
    }

    /**
     * Any successful reply schedules getStatus in 60000 ms (60 s) through message 300. An online
     * status turns on online mode. Any other status, a null bean or a failure switches to offline,
     * resets the title and, when no msgId was given, shows the automatic issue list. A failure
     * schedules no poll.
     */
    @Override
    public void getCustomerStatus() {
        FenrofenIotManager.getInstance().getCustomerStatus(clientId, customerBrand, new IBaseModelCallback<CustomerStatusBean>() {
            @Override
            public void onSuccess(CustomerStatusBean bean) {
                offLineHandler.sendEmptyMessageDelayed(300, 60000);
                if (bean != null && !AppUtil.isNull(bean.getStatus()) && bean.getStatus().equals("online")) {
                    isOnline = true;
                    view.setAdapterOnline(true);
                } else {
                    view.setTitle(mContext.getResources().getString(R.string.com_customer_service));
                    isOnline = false;
                    view.setAdapterOnline(false);
                    if (TextUtils.isEmpty(msgId)) {
                        setAutoReceive();
                    }
                }
            }

            @Override
            public void onFailed(int code, String error) {
                view.setTitle(mContext.getResources().getString(R.string.com_customer_service));
                isOnline = false;
                view.setAdapterOnline(false);

                if (TextUtils.isEmpty(msgId)) {
                    setAutoReceive();
                }
            }
        });
    }

    /**
     * Repeats the status check for polling. Each success reschedules it 60 s later, so polling
     * stops after the first failure. Unlike getCustomerStatus, it never shows the issue list, and
     * TextUtils.equals handles a null status.
     */
    public void getStatus() {
        FenrofenIotManager.getInstance().getCustomerStatus(clientId, customerBrand, new IBaseModelCallback<CustomerStatusBean>() {
            @Override
            public void onSuccess(CustomerStatusBean o) {
                offLineHandler.sendEmptyMessageDelayed(300, 60000);
                if (o != null && TextUtils.equals(o.getStatus(), "online")) {
                    isOnline = true;
                    view.setAdapterOnline(true);
                } else {
                    view.setTitle(mContext.getResources().getString(R.string.com_customer_service));
                    isOnline = false;
                    view.setAdapterOnline(false);
                }
            }

            @Override
            public void onFailed(int i, String s) {

            }
        });
    }

    /**
     * Shows the user's chosen text as a sent record with status -1, then shows the answer from the
     * issue data whose issueDesc equals that text exactly.
     */
    @Override
    public void setAutoMessage(String text) {
        CustomerRecord record = new CustomerRecord();
        record.setMsgId("" + System.currentTimeMillis());
        record.setContent(text);
        record.setStatus(-1);
        record.setType(CustomerMsgType.fromString("text"));
        record.setSend(true);
        record.setTime(System.currentTimeMillis());
        showMsg(record);
        setAutoReceive(text);
    }

    /**
     * Parses the issue data for the current language and searches its issueList. A JSON parse
     * error is printed, and nothing is shown.
     */
    private void setAutoReceive(String text) {
        try {
            getMatch(text, new BaseJSONObject(getIssueData()).optBaseJSONObject("result").optBaseJSONArray("issueList"));
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Depth-first search through the issue tree. An issue with issueType 1 holds a nested
     * issueSublist: on a match that sublist is shown as a list record, and on a non-match it is
     * searched recursively. Other issues show solutionContext, typed by solutionType as list_web,
     * list_video, or list_text for any other value.
     */
    private void getMatch(String text, BaseJSONArray issueList) {
        for (int a = 0; a < issueList.length(); a++) {
            BaseJSONObject json = issueList.optBaseJSONObject(a);
            if (json.optString("issueDesc").equals(text)) {
                CustomerRecord record = new CustomerRecord();
                record.setMsgId("" + System.currentTimeMillis());
                if (json.optInt("issueType") == 1) {
                    record.setContent(json.optJSONArray("issueSublist").toString());
                    record.setType(CustomerMsgType.fromString("list"));
                } else {
                    record.setContent(json.optString("solutionContext"));
                    if (json.optString("solutionType").equals("web")) {
                        record.setType(CustomerMsgType.fromString("list_web"));
                    } else if (json.optString("solutionType").equals("video")) {
                        record.setType(CustomerMsgType.fromString("list_video"));
                    } else {
                        record.setType(CustomerMsgType.fromString("list_text"));
                    }
                }
                record.setStatus(3);
                record.setSend(false);
                record.setTime(System.currentTimeMillis());
                showMsg(record);
                return;
            } else {
                if (json.optInt("issueType") == 1) {
                    getMatch(text, json.optBaseJSONArray("issueSublist"));
                }
            }
        }
    }

    @Override
    public void showAutoReceive() {
        setAutoReceive();
    }

    /**
     * Shows the fixed welcome text as a received text record with status 3.
     */
    private void addWelcome() {
        CustomerRecord record = new CustomerRecord();
        record.setMsgId("" + System.currentTimeMillis());
        record.setContent(WELCOME_WGV);
        record.setStatus(3);
        record.setType(CustomerMsgType.fromString("text"));
        record.setSend(false);
        record.setTime(System.currentTimeMillis());
        showMsg(record);
    }

    /**
     * Shows the whole top-level issueList as one list record when issue data exists for the
     * language; empty data shows nothing.
     */
    private void setAutoReceive() {
        try {
            if (!TextUtils.isEmpty(getIssueData())) {
                BaseJSONArray list = new BaseJSONObject(getIssueData()).optBaseJSONObject("result").optBaseJSONArray("issueList");
                CustomerRecord record = new CustomerRecord();
                record.setMsgId("" + System.currentTimeMillis());
                record.setContent(list.toString());
                record.setStatus(3);
                record.setType(CustomerMsgType.fromString("list"));
                record.setSend(false);
                record.setTime(System.currentTimeMillis());
                showMsg(record);
            }
        } catch (JSONException e) {
            Log.d("auto---", e.toString());
            e.printStackTrace();
        }
    }


    /**
     * Looks up issue data by the language code of the app's configured locale, such as en.
     */
    public String getIssueData() {
        return ConfigUtils.getInstance().getIssueData(mContext, mContext.getResources().getConfiguration().locale.getLanguage());
    }

    @Override
    public void sendMediaMsg(String localPath, CustomerMsgType customerMsgType) {
        String ossObjectName = OssUtils.getCustomerOssObjectName(OssUtils.OssInterfaceType.CustomerService, localPath);
        if (customerMsgType == CustomerMsgType.video) {
            getVideoFirstFrame(localPath, new IBaseModelCallback<String>() {
                @Override
                public void onSuccess(String firstFramePath) {
                    CustomerPubMsg pubMsg = CustomerPubMsg.getVideoPubMsg(ourBrand, customerMsgType, ossObjectName, woNo, localPath, firstFramePath);
                    sendPubMsg(pubMsg, localPath, ossObjectName);

                }

                @Override
                public void onFailed(int code, String error) {

                }
            });
        } else {
            CustomerPubMsg pubMsg = CustomerPubMsg.getImagePubMsg(ourBrand, customerMsgType, ossObjectName, woNo, localPath);
            sendPubMsg(pubMsg, localPath, ossObjectName);
        }
    }

    /**
     * 添加消息发送超时记录
     */
    private void addTimeoutListener(CustomerRecord record) {
        // After SENDING_TIMEOUT seconds, the filter checks whether the id is still pending, and if
        // no ack has removed it, the message is marked failed on the main thread. A successful
        // send alone does not remove the id, so only an ack prevents the failure. Each call,
        // including a resend, starts its own timer.
        sendingMsgIds.add(record.getMsgId());
        compositeDisposable.add(Observable
                .timer(SENDING_TIMEOUT, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .filter(aLong -> sendingMsgIds.contains(record.getMsgId()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    refreshMsg(record.getMsgId(), MsgStatus.failed);
                }));
    }

    /**
     * 发送消息
     */
    private void sendPubMsg(CustomerPubMsg pubMsg, String filePath, String ossObjectName) {
        // The record is shown as sending at once while the file uploads. The pub message goes to
        // the server only after the upload succeeds, and an upload failure marks the first param's
        // msgid failed. First-send handling follows sendTxtMsg, except that when online only
        // firstMsgId is set.
        CustomerRecord record = CustomerRecord.convert(pubMsg, true);
        record.setStatus(MsgStatus.sending.converStatus());
        addTimeoutListener(record);
        OssUtils.upLoadCustomerOss(ossType, new File(filePath), ossObjectName, new IBaseModelCallback<String>() {
            @Override
            public void onSuccess(String result) {
                sendMsgToServer(pubMsg);
            }

            @Override
            public void onFailed(int code, String error) {
                refreshMsg(pubMsg.params.get(0).msgid, MsgStatus.failed);
            }
        });
        if (!isSend) {
            isSend = true;
            if (isOnline) {
                firstMsgId = record.getMsgId();
            } else {
                view.setTitle(mContext.getResources().getString(R.string.com_customer_service) + "(" + mContext.getResources().getString(R.string.com_offline) + ")");
                offLineHandler.sendEmptyMessageDelayed(200, 1000);
            }
        }
        showMsg(record);
    }

    @Override
    public void sendShortRecordMsg() {
        String recordPath = FileUtil.copyShortRecord(mContext);
        sendMediaMsg(recordPath, CustomerMsgType.video);
    }

    /**
     * 获得视频的首帧
     */
    private void getVideoFirstFrame(String videoPath, IBaseModelCallback<String> callback) {
        // Runs on its own thread and calls back on it. The frame is written as a JPEG at quality
        // 100 into the first-frame cache directory, which is created if absent. The file name is
        // the first 10 characters of a random UUID plus .jpg.
        new Thread(() -> {
            try {
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                try {
                    media.setDataSource(videoPath);
                    Bitmap bitmap = media.getFrameAtTime();
                    String firstFrameDir = FileUtil.getCustomerFirstFrameCache(mContext);
                    if (!new File(firstFrameDir).exists()) {
                        new File(firstFrameDir).mkdirs();
                    }
                    String temp = UUID.randomUUID().toString().substring(0, 10) + ".jpg";
                    String firstFramePath = firstFrameDir + temp;
                    File fFile = new File(firstFramePath);
                    BufferedOutputStream bufferedOutputStream;
                    bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(fFile));
                    // The stream and the retriever are closed on every path. Any exception,
                    // including a null frame, is reported through onFailed.
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
                        bufferedOutputStream.flush();
                    } finally {
                        bufferedOutputStream.close();
                    }
                    callback.onSuccess(firstFramePath);
                } finally {
                    media.release();
                }
            } catch (Exception e) {
                callback.onFailed(-1, e.getMessage());
            }
        }).start();
    }

    /**
     * 发送消息给服务端
     */
    private void sendMsgToServer(CustomerPubMsg pubMsg) {
        // A successful send triggers setJudge for this conversation but leaves the id pending
        // until an ack arrives. A failure marks the first param's msgid failed.
        FenrofenIotManager.getInstance().sendMsgToCustomer(clientId, customerBrand, pubMsg, new IBaseModelCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "sendMsg success");
                setJudge();
            }

            @Override
            public void onFailed(int code, String error) {
                refreshMsg(pubMsg.params.get(0).msgid, MsgStatus.failed);
            }
        });
    }


    /**
     * Reports the conversation through the user service; both outcomes are ignored.
     */
    private void setJudge() {
        FenrofenUser.getInstance().setCustomerJudge(woNo, new IStringResultCallback() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(String s) {

            }
        });
    }

    /**
     * Reuses the record's id: the status goes back to sending, and a new timeout starts before the
     * resend. The message is sent directly, with no upload step and no setJudge call, and a
     * failure marks it failed again.
     */
    @Override
    public void resendMsg(CustomerRecord record) {
        refreshMsg(record.getMsgId(), MsgStatus.sending);
        addTimeoutListener(record);
        CustomerPubMsg pubMsg = CustomerPubMsg.getResentMsg(ourBrand, record, woNo);
        FenrofenIotManager.getInstance().sendMsgToCustomer(clientId, customerBrand, pubMsg, new IBaseModelCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "sendMsg success");
            }

            @Override
            public void onFailed(int code, String error) {
                refreshMsg(record.getMsgId(), MsgStatus.failed);
            }
        });
    }

    /**
     * Persists only the record's local path, for example after a download; refreshMsg stores
     * status changes.
     */
    @Override
    public void updateCustomer(CustomerRecord record) {
        dbHelper.updateCustomerLocalPath(woNo, record.getMsgId(), record.getLocalPath());
    }

    /**
     * Unregisters the listener, cancels all timeout timers, and removes pending offline-tip and
     * status-poll messages. Runnables already posted to the main handler still run.
     */
    @Override
    public void onRelease() {
        FenrofenIotController.getInstance().removeCustomerMsgListener(this);
        compositeDisposable.dispose();
        offLineHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Loads the next page unless an empty page has already ended paging. Unlike
     * getSpecialCustomerList, it keeps the current page and client id.
     */
    @Override
    public void pullNextPageMsg() {
        if (!hasMore) {
            view.showNoMoreMsg();
        } else {
            if (firstRecordTime == 0 && view.getList().size() > 0) {
                firstRecordTime = view.getList().get(0).getTime();
            }
            pullHistoryMsgByPage();
        }
    }

    /**
     * Runs on the main thread. Text, promote and the list types are added, scrolled to and stored
     * immediately. The first record added after an online first send also carries firstMsgId,
     * which is then cleared so only one record gets it. Other types resolve their media first and
     * are added later.
     */
    private void showMsg(CustomerRecord record) {
        handler.post(() -> {
            if (record.getType() == CustomerMsgType.text || record.getType() == CustomerMsgType.promote
                    || record.getType() == CustomerMsgType.promote_image || record.getType() == CustomerMsgType.list
                    || record.getType() == CustomerMsgType.list_video || record.getType() == CustomerMsgType.list_web || record.getType() == CustomerMsgType.list_text) {
                if (!TextUtils.isEmpty(firstMsgId)) {
                    view.addRecord(record, firstMsgId);
                    firstMsgId = "";
                } else {
                    view.addRecord(record);
                }
                view.smoothScrollToLast();
                dbHelper.addCustomerMsg(woNo, record);
            } else {
                getMediaRecordMsg(record, new IBaseModelCallback<CustomerRecord>() {
                    @Override
                    public void onSuccess(CustomerRecord mediaRecord) {
                        handler.post(() -> {
                            if (!TextUtils.isEmpty(firstMsgId)) {
                                view.addRecord(mediaRecord, firstMsgId);
                                firstMsgId = "";
                            } else {
                                view.addRecord(mediaRecord);
                            }
                            view.scrollToLastPosition();
                        });
                        dbHelper.addCustomerMsg(woNo, mediaRecord);
                    }

                    @Override
                    public void onFailed(int code, String error) {

                    }
                });
            }
        });
    }

    /**
     * 创建一个纯文本消息
     */
    private CustomerRecord createTextRecordMsg(String msgId, String initContent, CustomerMsgType type, boolean isMine, int status, long time) {
        // isMine marks the record as sent by this user; dealPullMsg sets it by comparing the
        // sender with userID.
        CustomerRecord customerRecord = new CustomerRecord();
        customerRecord.setMsgId(msgId);
        customerRecord.setContent(initContent);
        customerRecord.setSend(isMine);
        customerRecord.setStatus(status);
        customerRecord.setType(type);
        customerRecord.setTime(time);
        return customerRecord;
    }

    /**
     * 获得媒体消息
     */
    private void getMediaRecordMsg(CustomerRecord msg, IBaseModelCallback<CustomerRecord> callback) {
        // Handles three cases. A record with a local path succeeds at once. A video with no local
        // path is stored and added directly, and the callback is never called. Anything else
        // downloads the image named by its content, then succeeds with the local path set; a
        // download failure is passed to the callback.
        if (msg.getLocalPath() != null && !msg.getLocalPath().isEmpty()) {
            callback.onSuccess(msg);
        } else if (msg.getType() == CustomerMsgType.video) {
            dbHelper.addCustomerMsg(woNo, msg);
            handler.post(() -> view.addRecord(msg));
        } else {
            downloadOssImage(msg.getContent(), new IDownloadCallback() {
                @Override
                public void onFinish(String s) {
                    msg.setLocalPath(s);
                    callback.onSuccess(msg);
                }

                @Override
                public void onFailed(int i, String s) {
                    callback.onFailed(i, s);
                }

                @Override
                public void onProgress(int i) {

                }
            });
        }
    }

    /**
     * Downloads through the storage type chosen in the constructor.
     */
    @Override
    public void downloadOssImage(String content, IDownloadCallback callback) {
        OssUtils.downloadOssImage(ossType, content, callback);
    }

    /**
     * Converts the enum to its int status before the shared update.
     */
    private void refreshMsg(String msgId, MsgStatus status) {
        refreshMsg(msgId, status.converStatus());
    }

    /**
     * Lets the view push a status through the same database-and-view update.
     */
    @Override
    public void setDbData(String msgId, int status) {
        refreshMsg(msgId, status);
    }

    /**
     * Writes the status to the database first, then posts a bare record holding only the id and
     * status, so the view must find its own record by id. Status 4 also sets the type to cmd,
     * matching the recall handling in onMsgReceive.
     */
    private void refreshMsg(String msgId, int status) {
        dbHelper.updateCustomerStatus(woNo, msgId, status);
        handler.post(() -> {
            CustomerRecord record = new CustomerRecord();
            record.setMsgId(msgId);
            record.setStatus(status);
            if (status == 4) {
                record.setType(CustomerMsgType.cmd);
            }
            view.refreshRecord(record);
        });
    }


}
