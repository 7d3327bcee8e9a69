/*
 * Handles the four actions on a feedback topic screen. Each action is guarded against quick
 * repeated taps. Position 0 posts a finish request for the topic. Position 1 opens the feedback
 * form, choosing its extras from the screen's "status" extra. Position 2 posts a reminder for the
 * topic, but only when the activity's cursor is "1". Any other position shows a notice dialog.
 * Both network branches build an HttpRequest2 in the same way: params from OooO0o_2.OooOo0O, a URL
 * from AppConfig2.userId and an endpoint path, and a body from CommonHelper.buildRequestBody. The
 * response goes through a StringResponseHandler into a wrapper that holds the activity callback.
 */
package app.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.OooO0OO_2;
import androidx.core.provider.OooO0o_2;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ItemClickHandler;
import com.fenrofen.base.view.widget.MessageDialog;
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackTopicActivity;
import com.dormelin.weeye.view.activity.customer.ProblemFeedbackActivity;

import app.zaldavo.CallbackAdapter;
import app.callback11.AppConfig2;
import app.callback11.DeviceManager;
import app.callback11.RequestCallback;
import app.callback11.ResponseDispatcher;
import app.callback11.UserRequestManager;
import app.devicesetup.adapter.CommonHelper;
import app.dispatch7.CallbackDispatcher;
import app.fenrofen.http.StringResponseHandler;
import app.text2.MiscUtils;
import app.util.CommonUtils3;

import http.HttpRequest2;
import com.fenrofen.sdk.http.RequestParams;

public final class ProblemFeedBackTopicClickListener implements View.OnClickListener {
    public final int position;
    public final ProblemFeedBackTopicActivity activity;

    public ProblemFeedBackTopicClickListener(ProblemFeedBackTopicActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (position == 0) {
            if (CommonUtils3.isFastClick()) {
                return;
            }
            // The loading view is shown before the request is built. The reply reaches the
            // activity through the CallbackDispatcher created with code 12.
            activity.setLoadingVisible(true);
            DeviceManager manager = DeviceManager.getInstance();
            String topic = activity.topic;
            CallbackDispatcher callback = new CallbackDispatcher(activity, 12);
            UserRequestManager requestManager = UserRequestManager.getInstance();
            // The request params come from OooO0o_2.OooOo0O, given the request manager, 5 and the
            // topic key/value pair.
            RequestParams params = OooO0o_2.OooOo0O(requestManager, 5, "topic", topic);
            StringBuilder builder = new StringBuilder();
            String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/customer/leave/finish", builder);
            HttpRequest2 request = new HttpRequest2(url);
            // The endpoint path appears twice, in the URL and in the body call, so a change to one
            // must be made in the other.
            request.setParams(CommonHelper.buildRequestBody("/v1/app/customer/leave/finish", request, params));
            // The request is tagged with the DeviceManager instance.
            request.tag = manager;
            // The string response goes through the RequestCallback, which wraps the request
            // manager, the code-12 dispatcher and 4.
            RequestCallback dispatcher = new RequestCallback(requestManager, callback, 4);
            request.execute(new StringResponseHandler(dispatcher));
        } else if (position == 1) {
            if (CommonUtils3.isFastClick()) {
                return;
            }
            ProblemFeedBackTopicActivity ctx = activity;
            // A status of "1" opens a new feedback form that carries device extras. Any other
            // status opens the form for this topic and waits for a result.
            if (ctx.getIntent().getStringExtra("status").equals("1")) {
                Intent intent = new Intent(activity, ProblemFeedbackActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtra("KEY_CUS_CLOUDTYPE", 1);
                // Each extra is copied with a default: an empty string for the text values and
                // false for is4G.
                intent.putExtra("snNum", activity.getIntent().getExtras().getString("snNum", ""));
                intent.putExtra("KEY_CUS_TP", activity.getIntent().getExtras().getString("KEY_CUS_TP", ""));
                // buildDefault is "N" on this path.
                intent.putExtra("buildDefault", "N");
                intent.putExtra("KEY_CUS_NAME", activity.getIntent().getExtras().getString("KEY_CUS_NAME", ""));
                intent.putExtra("is4G", activity.getIntent().getExtras().getBoolean("is4G", false));
                // The bundle is empty and adds nothing to the extras set above.
                intent.putExtras(bundle);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, ProblemFeedbackActivity.class);
                intent.putExtra("topic", activity.topic);
                intent.putExtra("is4G", activity.getIntent().getExtras().getBoolean("is4G", false));
                // The cloud type is passed on, defaulting to 1 when the screen did not receive
                // one.
                intent.putExtra("KEY_CUS_CLOUDTYPE", activity.getIntent().getIntExtra("KEY_CUS_CLOUDTYPE", 1));
                // The form's result comes back to this activity's onActivityResult under request
                // code 1000.
                activity.startActivityForResult(intent, 1000);
            }
        } else if (position == 2) {
            if (CommonUtils3.isFastClick()) {
                return;
            }
            ProblemFeedBackTopicActivity ctx = activity;
            // A cursor other than "1" makes this tap do nothing after the fast-click check.
            if (ctx.cursor.equals("1")) {
                activity.setLoadingVisible(true);
                DeviceManager manager = DeviceManager.getInstance();
                String topic = activity.topic;
                // The reminder reply goes to the activity through a CallbackAdapter created with
                // code 17, wrapped in a ResponseDispatcher with 24.
                CallbackAdapter callback = new CallbackAdapter(activity, 17);
                UserRequestManager requestManager = UserRequestManager.getInstance();
                RequestParams params = OooO0o_2.OooOo0O(requestManager, 5, "topic", topic);
                StringBuilder builder = new StringBuilder();
                // As in the finish request, the remind path is used in both the URL and the body
                // call.
                String url = MiscUtils.appendTwo(AppConfig2.userId, "/fenrofen/app/customer/remind", builder);
                HttpRequest2 request = new HttpRequest2(url);
                request.setParams(CommonHelper.buildRequestBody("/fenrofen/app/customer/remind", request, params));
                request.tag = manager;
                ResponseDispatcher requestCallback = new ResponseDispatcher(requestManager, callback, 24);
                request.execute(new StringResponseHandler(requestCallback));
            }
        } else {
            if (CommonUtils3.isFastClick()) {
                return;
            }
            // The dialog's button gets an OooO0OO_2 listener built from the dialog and an
            // ItemClickHandler created with 26.
            ItemClickHandler clickHandler = new ItemClickHandler(26);
            MessageDialog dialog = new MessageDialog(activity, R.style.custom_dialog2, 17);
            View view = dialog.getLayoutInflater().inflate(R.layout.dialog_feedback_notice_tip, null);
            view.findViewById(R.id.btn).setOnClickListener(new OooO0OO_2(dialog, clickHandler));
            dialog.setContentView(view);
            // Cancelable, so the back key closes the notice as well as the button.
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            // The width is 70% of the screen in pixels, truncated: a 1080 px screen gives 756.0,
            // which becomes 756. The height wraps the content.
            double dialogWidth =
                    screenWidth
                            * 0.7;
            lp.width = (int) dialogWidth;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The layout params are applied before show, so the dialog opens at this size.
            window.setAttributes(lp);
            dialog.show();
        }
    }

}
