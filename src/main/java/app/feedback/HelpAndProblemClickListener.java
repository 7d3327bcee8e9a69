/*
 * Sends taps on the help and feedback menu to a destination chosen by the row position. Position 0
 * opens the problem feedback list. Positions 1–3 and 5–7 open help web pages through buildHelpUrl
 * and startWebView. Position 4 builds the 4G help page's web view intent by hand. Any other
 * position opens a PC introduction page. The codes passed to buildHelpUrl do not match the
 * positions: position 4 uses 6, 5 uses 4, 6 uses 5 and 7 uses 8.
 */
package app.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.provider.OooO0o_2;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.activity.customer.HelpAndProblemFeedBackActivity;
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackListActivity;

import app.callback11.AppConfig2;
import app.devicesetup.adapter.CommonHelper;
import app.util.CommonUtils2;
import app.util.CommonUtils3;

public final class HelpAndProblemClickListener implements View.OnClickListener {

    /**
     * Row index fixed when the listener is made; it alone picks the branch in onClick.
     */
    public final int position;
    public final HelpAndProblemFeedBackActivity activity;

    public HelpAndProblemClickListener(HelpAndProblemFeedBackActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (position == 0) {
            // Only the feedback-list branch is guarded against quick repeated taps; the web page
            // branches open on every tap.
            if (CommonUtils3.isFastClick()) {
                return;
            }
            Intent intent = new Intent(activity, ProblemFeedBackListActivity.class);
            Bundle bundle = new Bundle();
            // The cloud type goes directly on the intent. The empty bundle added next contributes
            // nothing.
            intent.putExtra("KEY_CUS_CLOUDTYPE", 1);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else if (position == 1) {
            CommonWebViewActivity.startWebView(activity, activity.buildHelpUrl(1), activity.getString(R.string.com_camera));
        } else if (position == 2) {
            CommonWebViewActivity.startWebView(activity, activity.buildHelpUrl(2), activity.getString(R.string.com_doorbell));
        } else if (position == 3) {
            CommonWebViewActivity.startWebView(activity, activity.buildHelpUrl(3), activity.getString(R.string.com_battery_camera));
        } else if (position == 4) {
            // The 4G page uses help code 6, with the title taken from the add_4g string.
            String url = activity.buildHelpUrl(6);
            String title = activity.getString(R.string.add_4g);
            int unused = CommonWebViewActivity.DEFAULT_TYPE;
            // This branch does not use startWebView. It starts from the bundle
            // CommonHelper.createBundle returns for the file name and title pairs, then adds the
            // extra keys CommonWebViewActivity reads.
            Bundle bundle = CommonHelper.createBundle("WEBVIEW_FILENAME", url, "WEBVIEW_TITLE", title);
            bundle.putInt("WEBVIEW_TYPE", 1);
            bundle.putInt("WEBVIEW_SHOW_TYPE", 1);
            // The serial number, type and name extras are empty strings because no device is
            // involved here. is4G is true and buildDefault is "Y".
            bundle.putString("WEBVIEW_SN", "");
            bundle.putString("WEBVIEW_TP", "");
            bundle.putString("WEBVIEW_NAME", "");
            bundle.putBoolean("is4G", true);
            bundle.putString("buildDefault", "Y");
            Intent intent = new Intent(activity, CommonWebViewActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else if (position == 5) {
            CommonWebViewActivity.startWebView(activity, activity.buildHelpUrl(4), activity.getString(R.string.user_help_feedback_app_experience));
        } else if (position == 6) {
            CommonWebViewActivity.startWebView(activity, activity.buildHelpUrl(5), activity.getString(R.string.user_account));
        } else if (position == 7) {
            CommonWebViewActivity.startWebView(activity, activity.buildHelpUrl(8), activity.getString(R.string.com_paid_subscription));
        } else {
            // The URL is produced by OooO0o_2.OooOOO from a new StringBuilder, AppConfig2.userId,
            // "/help/", the app language code and "/vmsAppHelper.html".
            String languCode = CommonUtils2.getAppLanguageCode(activity);
            CommonWebViewActivity.startWebView(activity,
                    OooO0o_2.OooOOO(new StringBuilder(), AppConfig2.userId, "/help/", languCode, "/vmsAppHelper.html"),
                    activity.getString(R.string.com_pc_introduction));
        }
    }

}
