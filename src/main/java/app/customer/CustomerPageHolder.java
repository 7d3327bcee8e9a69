package app.customer;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.velrizo.smarteye.R;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.util.db.CustomerDbHelper;
import com.fenrofen.sdk.bean.CustomerAckMsg;
import com.fenrofen.sdk.bean.CustomerMsgType;
import com.fenrofen.sdk.bean.CustomerPubMsg;
import com.fenrofen.sdk.bean.CustomerRecord;
import com.fenrofen.sdk.bean.MsgStatus;
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import app.callback.device.ObjectCallback;
import app.callback.device.StatusCallback;
import app.callback11.IotCloudManager;
import app.callback11.UserRequestManager;
import app.util.OssUtils;
import dispatch6.EnableCallback;

/**
 * The conversation of the customer-service page (CustomerServiceActivity) for one work order:
 * sends text and media messages, keeps the records in the local database, follows their status and
 * polls whether an agent is online.
 */
public final class CustomerPageHolder {
    /** Messages of this app are sent under this domain. */
    public static final String SENDER_ID = "8";
    /** A message not answered within this time is shown as failed. */
    public static final long SENDING_TIMEOUT = 8000L;

    public final CustomerServiceActivity activity;
    public final Context context;
    public final String userId;
    public final String sessionId;
    public final String brand;
    public final String workOrderNo;
    public final String senderId = SENDER_ID;
    public final String msgId;
    public final int ossType;
    public final CustomerDbHelper recordStore;
    /** Ids of the messages sent and not yet answered. */
    public final HashSet<String> pendingMsgIds = new HashSet<>();
    /** what 200 shows the offline notice, what 300 asks again whether an agent is online. */
    public final Handler handler = new Handler(Looper.getMainLooper(), this::handleMessage);
    /** Id of the first message sent while an agent is online; the next record shown goes after it. */
    public String pendingText = "";
    /** The offline notice once scheduled; empty while none is. */
    public String tipText = "";
    public boolean online = true;
    public boolean sent;
    public int pageNo = 1;
    public boolean hasMore = true;
    /** Time of the oldest record shown, the anchor of the next older page. */
    public long lastTime;
    /** Time from which the server's records are matched with the local ones. */
    public long lastMsgTime;

    public CustomerPageHolder(CustomerServiceActivity activity, Context context, String clientId, String workOrderNo, int cloudType, String brand, String msgId) {
        this.activity = activity;
        this.context = context;
        this.userId = clientId;
        this.sessionId = String.valueOf(UserRequestManager.getInstance().getUserInfo().getUserID());
        this.brand = brand;
        this.workOrderNo = workOrderNo;
        this.msgId = msgId;
        this.ossType = cloudType;
        this.recordStore = CustomerDbHelper.getInstance(context);
    }

    private boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200: {
                CustomerRecord record = new CustomerRecord();
                record.setMsgId("" + System.currentTimeMillis());
                record.setContent(tipText);
                record.setStatus(3);
                record.setType(CustomerMsgType.text);
                record.setSend(false);
                record.setTime(System.currentTimeMillis());
                showRecord(record);
                return true;
            }
            case 300:
                queryOnlineStatus();
                return true;
            default:
                return false;
        }
    }

    /** The records of this work order kept on the phone. */
    public final List<CustomerRecord> getSelectedRecords() {
        return recordStore.queryRecords(workOrderNo);
    }

    /** Asks whether an agent is online; the answer (EnableCallback kind 7) polls again after a minute. */
    public final void queryOnlineStatus() {
        IotCloudManager.getInstance().queryClientStatus(userId, brand, new EnableCallback(this, 7));
    }

    /** Offline: the notice that no agent is there is shown a second later, once. */
    public static void scheduleTip(CustomerPageHolder holder) {
        holder.tipText = holder.context.getString(R.string.user_help_feedback_offline_tips);
        holder.handler.sendEmptyMessageDelayed(200, 1000L);
    }

    public final void sendText(String text) {
        CustomerPubMsg pubMsg = CustomerPubMsg.getDefaultPubMsg(senderId, CustomerMsgType.text, text, workOrderNo);
        CustomerRecord record = CustomerRecord.convert(pubMsg, true);
        record.setStatus(MsgStatus.sending.converStatus());
        watchTimeout(record);
        IotCloudManager.getInstance().publishCustomerMsg(userId, brand, pubMsg, new WorkOrderJudgeCallback(this, pubMsg));
        onFirstSend(record);
        showRecord(record);
    }

    /** An image or video: uploaded first, then sent (PubMsgSendCallback); a video with its first frame. */
    public final void sendMedia(String path, CustomerMsgType msgType) {
        String objectKey = OssUtils.buildObjectKey(path);
        if (msgType != CustomerMsgType.video) {
            sendUploaded(CustomerPubMsg.getImagePubMsg(senderId, msgType, objectKey, workOrderNo, path), path, objectKey);
            return;
        }
        new Thread(() -> {
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    Bitmap bitmap = retriever.getFrameAtTime();
                    String dir = FileUtil.getCustomerFirstFrameCache(context);
                    new File(dir).mkdirs();
                    String framePath = dir + UUID.randomUUID().toString().substring(0, 10) + ".jpg";
                    BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(framePath));
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    } finally {
                        out.close();
                    }
                    sendUploaded(CustomerPubMsg.getVideoPubMsg(senderId, msgType, objectKey, workOrderNo, path, framePath), path, objectKey);
                } finally {
                    retriever.release();
                }
            } catch (Exception e) {
                // Without a first frame the video is not sent.
                e.printStackTrace();
            }
        }).start();
    }

    private void sendUploaded(CustomerPubMsg pubMsg, String path, String objectKey) {
        CustomerRecord record = CustomerRecord.convert(pubMsg, true);
        record.setStatus(MsgStatus.sending.converStatus());
        watchTimeout(record);
        OssUtils.uploadFile(ossType, new File(path), objectKey, new PubMsgSendCallback(this, pubMsg));
        onFirstSend(record);
        showRecord(record);
    }

    private void onFirstSend(CustomerRecord record) {
        if (sent) {
            return;
        }
        sent = true;
        if (online) {
            pendingText = record.getMsgId();
        } else {
            activity.setTitleText(context.getString(R.string.com_customer_service) + "(" + context.getString(R.string.com_offline) + ")");
            // As in EnableCallback: only when the status poll has not scheduled the notice yet.
            if (TextUtils.isEmpty(tipText)) {
                scheduleTip(this);
            }
        }
    }

    private void watchTimeout(CustomerRecord record) {
        pendingMsgIds.add(record.getMsgId());
        PendingMsgHandler check = new PendingMsgHandler(this, record);
        handler.postDelayed(() -> {
            if (check.test(record)) {
                check.accept(record);
            }
        }, SENDING_TIMEOUT);
    }

    /** Shows a record on the page on the main thread (MessageSendTask mode 0). */
    public final void showRecord(CustomerRecord record) {
        handler.post(new MessageSendTask(this, record, 0));
    }

    /**
     * A media record before it is shown: one with a local file goes to callback at once, a video is
     * stored and shown as it is, an image is downloaded first.
     */
    public final void sendRecord(CustomerRecord record, ObjectCallback callback) {
        if (record.getLocalPath() != null && !record.getLocalPath().isEmpty()) {
            callback.onData(record);
        } else if (record.getType() == CustomerMsgType.video) {
            recordStore.addCustomerMsg(workOrderNo, record);
            handler.post(new MessageSendTask(this, record, 1));
        } else {
            OssUtils.fetchOssObject(ossType, record.getContent(), new StatusCallback() {
                @Override
                public void onCode2(int code) {
                }

                @Override
                public void onError2(int code, String message) {
                    callback.onError2(code, message);
                }

                @Override
                public void onMessage(String localPath) {
                    record.setLocalPath(localPath);
                    recordStore.addCustomerMsg(workOrderNo, record);
                    callback.onData(record);
                }
            });
        }
    }

    public final void saveRecord(CustomerRecord record) {
        recordStore.addCustomerMsg(workOrderNo, record);
    }

    /** The answer to a message arrived or it failed: it leaves the pending ones and shows its status. */
    public final void updateStatus(String id, MsgStatus status) {
        pendingMsgIds.remove(id);
        onStatusChanged(status.converStatus(), id);
    }

    public final void onFailed(String id, MsgStatus status) {
        updateStatus(id, status);
    }

    /** Stores the status and shows it on the record (a status of 4 shows the record as recalled). */
    public final void onStatusChanged(int status, String id) {
        recordStore.updateCustomerStatus(workOrderNo, id, status);
        handler.post(new app.text2.DispatchTask(this, status, id, 14));
    }

    /** Tells the server that the agent's message was read. */
    public final void pushReadStatus(String id, String clientId) {
        CustomerAckMsg ack = CustomerAckMsg.getAckMsg(id, brand, workOrderNo, MsgStatus.read);
        IotCloudManager.getInstance().ackCustomerMsg(clientId, brand, ack, new ObjectCallback() {
            @Override
            public void onData(Object obj) {
                Log.d("CustomerPageHolder", "sendAck success");
            }

            @Override
            public void onError2(int code, String message) {
                Log.d("CustomerPageHolder", "sendAck failed");
            }
        });
    }

    /** The page closes: no notice or status poll is left waiting. */
    public final void finish() {
        handler.removeCallbacksAndMessages(null);
    }
}
