/*
 * Keeps sending PIR level commands by calling sendLevelCommand on the holder's activity with the
 * holder's index. onSuccess always triggers a resend. onName first parses the response and resends
 * only when its code is -25. Mode 0 and every other mode run identical code.
 */
package com.dormelin.weeye.view.activity.setting;

import org.json.JSONException;

import app.json.SafeJsonObject;
import app.callback13.StringCallback;

/**
 * Merged PIR test callbacks: resend the level command on success or on error code -25.
 */
public final class PirTestCallback4 implements StringCallback {
    public final int mode;
    public final PirTestCallback2 holder;

    public PirTestCallback4(PirTestCallback2 holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onName(String json) {
        switch (mode) {
            case 0: {
                int code;
                try {
                    // A missing "code" field and a parse failure both give -1, so neither triggers
                    // a resend. For example, {"code":-25} resends and {"code":0} does not.
                    code = (new SafeJsonObject(json, 0)).optInt("code", -1);
                } catch (JSONException e) {
                    code = -1;
                    e.printStackTrace();
                }
                if (code == -25) {
                    holder.activity.sendLevelCommand(holder.index);
                }
                break;
            }
            default: {
                int code;
                try {
                    code = (new SafeJsonObject(json, 0)).optInt("code", -1);
                } catch (JSONException e) {
                    code = -1;
                    e.printStackTrace();
                }
                if (code == -25) {
                    holder.activity.sendLevelCommand(holder.index);
                }
                break;
            }
        }
    }

    @Override
    public final void onSuccess(String json) {
        switch (mode) {
            case 0:
                // Resends without checking the response, using the same holder index as the -25
                // path.
                holder.activity.sendLevelCommand(holder.index);
                break;
            default:
                holder.activity.sendLevelCommand(holder.index);
                break;
        }
    }
}
