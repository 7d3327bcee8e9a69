/*
 * Fills the cloud plan tip on CloudExActivity from a cloud-info query, and dismisses loading first
 * on both paths. On error the tip shows the device serial coloured with mainColor, plus an empty
 * coloured placeholder in the email slot. On success it parses the list and takes the after-sale
 * email of the first entry. It then builds a spannable in which the serial and, when present, the
 * email are HelpLinkSpans drawn in the main colour.
 */
package com.dormelin.weeye.view.activity.setting;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CloudInfoBean;

import java.util.List;

import app.callback.device.TextCallback;
import app.core.GsonUtil;
import app.text2.MiscUtils;

public final class CloudExCallback implements TextCallback {

    public final CloudExActivity activity;

    public CloudExCallback(CloudExActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        Object[] formatArgs = new Object[2];
        activity.dismissLoading();
        TextView textView = activity.tvTipOne;
        // The format string takes two arguments: the serial first, then the email slot.
        String format = "" + activity.getString(R.string.device_cloud_plan_one);
        formatArgs[0] = "<font color='" + activity.mainColor + "'>" + activity.cameraInfo.getSnNum() + "</font>";
        // The second argument is an empty font tag built by MiscUtils from the same colour, so no
        // email text appears.
        formatArgs[1] = MiscUtils.appendStringInt(new StringBuilder("<font color='"), "'></font>", activity.mainColor);
        textView.setText(Html.fromHtml(String.format(format, formatArgs)));
    }

    @Override
    public final void onSuccess(String response) {
        activity.dismissLoading();
        String email = "";
        List<CloudInfoBean> cloudInfoBeans = null;
        // A null response leaves the list null, which falls through to an empty email.
        if (response != null) {
            cloudInfoBeans = (List<CloudInfoBean>) GsonUtil.fromJsonWithType(response, new CloudInfoListTypeToken2());
        }
        // Each check guards the next step of the chain, so an empty list, a missing after-sale
        // info or a blank email all leave email empty.
        if (cloudInfoBeans != null && cloudInfoBeans.size() > 0 && cloudInfoBeans.get(0).getAfterSaleInfo() != null && !TextUtils.isEmpty(cloudInfoBeans.get(0).getAfterSaleInfo().getEmail())) {
            email = cloudInfoBeans.get(0).getAfterSaleInfo().getEmail();
        }
        String snNum = activity.cameraInfo.getSnNum();
        String formattedString = String.format("" + activity.getString(R.string.device_cloud_plan_one), snNum, email);
        HelpLinkSpan snLink = new HelpLinkSpan(this, snNum, 0);
        HelpLinkSpan emailLink = new HelpLinkSpan(this, email, 1);
        // Splitting at the serial's first occurrence and appending both halves rebuilds the same
        // text. beforeSn.length() is therefore the serial's start offset: for the text "SN ABC"
        // and serial "ABC", the span covers 3 to 6.
        int snIndex = formattedString.indexOf(snNum);
        String beforeSn = formattedString.substring(0, snIndex);
        String afterSn = formattedString.substring(formattedString.indexOf(snNum));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(beforeSn).append(afterSn);
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not covered by
        // the span.
        spannableStringBuilder.setSpan(snLink, beforeSn.length(), beforeSn.length() + snNum.length(), 33);
        if (!TextUtils.isEmpty(email)) {
            // The email range is found by searching the whole formatted text, not by an offset
            // from the serial.
            int emailStart = formattedString.indexOf(email);
            spannableStringBuilder.setSpan(emailLink, emailStart, formattedString.indexOf(email) + email.length(), 33);
        }
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.mainColor);
        spannableStringBuilder.setSpan(colorSpan, beforeSn.length(), beforeSn.length() + snNum.length(), 33);
        if (!TextUtils.isEmpty(email)) {
            int emailStart = formattedString.indexOf(email);
            // a span object can only cover one range, so the email gets its own
            spannableStringBuilder.setSpan(new ForegroundColorSpan(activity.mainColor), emailStart, formattedString.indexOf(email) + email.length(), 33);
        }
        // LinkMovementMethod lets the text view pass taps on to the link spans.
        activity.tvTipOne.setMovementMethod(LinkMovementMethod.getInstance());
        activity.tvTipOne.setText(spannableStringBuilder);
    }
}
