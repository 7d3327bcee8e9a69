/*
 * Fetches message red-dot flags (alert, share, home share) from the SDK and fans them out to
 * registered listeners. getMsgRedDot parses the result object, stores it as the latest state and
 * calls every listener. addListener replays that stored state to a new listener if any flag is
 * set. Listeners stay in a static set until removeListener is called.
 */
package com.dormelin.weeye.utils;

import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.Logger;

import java.util.HashSet;

import org.json.JSONException;

public class MsgRedDotHelper {
    private static final String TAG = "MsgRedDotHelper";
    /**
     * A HashSet, so adding the same listener twice keeps one entry and it is called once per
     * update.
     */
    private static HashSet<RedDotListener> sListeners = new HashSet<>();
    /**
     * Last parsed state, null until the first successful fetch.
     */
    private static MsgRedDot sCur = null;

    /**
     * 红点监听
     */
    public interface RedDotListener {
        void onNewRedDotReceived(MsgRedDot msgRedDot);
    }

    /**
     * 红点状态
     */
    public static class MsgRedDot {
        public boolean hasAlert;
        public boolean hasShare;
        public boolean hasHomeShare;

        public MsgRedDot(boolean hasAlert, boolean hasShare, boolean hasHomeShare) {
            this.hasAlert = hasAlert;
            this.hasShare = hasShare;
            this.hasHomeShare = hasHomeShare;
        }
    }

    /**
     * 添加监听
     * @param listener
     */
    public static void addListener(RedDotListener listener) {
        sListeners.add(listener);

        //上次的缓存数据
        if (sCur != null && (sCur.hasAlert || sCur.hasShare || sCur.hasHomeShare)) {
            listener.onNewRedDotReceived(sCur);
        }
    }

    /**
     * 销毁监听
     * @param listener
     */
    public static void removeListener(RedDotListener listener) {
        sListeners.remove(listener);
    }


    /**
     * 回调
     * @param msg
     */
    private static void callback(MsgRedDot msg) {
        if (!sListeners.isEmpty()) {
            for (RedDotListener listener : sListeners) {
                listener.onNewRedDotReceived(msg);
            }
        }
    }


    /**
     * 获取红点
     */
    public static void getMsgRedDot() {
        FenrofenUser.getInstance().getMessageRedDot(new IStringResultCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    BaseJSONObject obj = new BaseJSONObject(data);
                    BaseJSONObject result = obj.optBaseJSONObject("result");
                    // Missing keys read as false through optBoolean. Only a JSONException is
                    // caught and logged, which leaves sCur and the listeners untouched.
                    boolean hasAlert = result.optBoolean("alert");
                    boolean hasShare = result.optBoolean("share");
                    boolean hasHomeShare = result.optBoolean("home");

                    MsgRedDot cur = new MsgRedDot(hasAlert, hasShare, hasHomeShare);
                    sCur = cur;
                    callback(cur);
                } catch (JSONException e) {
                    Logger.i(TAG, e.getMessage());
                }
            }

            @Override
            public void onError(int id, String errorMsg) {
                // Errors are only logged; listeners are not told.
                Logger.i(TAG, id + errorMsg);
            }
        });
    }
}
