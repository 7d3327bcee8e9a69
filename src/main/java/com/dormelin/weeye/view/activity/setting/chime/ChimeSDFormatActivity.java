/*
 * Shows a chime's SD card details and formats the card. onCreate builds a ChimeSdFormatPresenter
 * with a main-looper handler, a ProgressForwarder as its format listener, and this activity as
 * both activity and context. It then hides the details and hands the intent extras to the
 * presenter. The presenter drives the screen through the show methods: card details, formatting
 * progress, failure, done, or one of three messages written into the total-size text. The format
 * button's label decides what a click does.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.RoundProgressBar;
import com.dormelin.weeye.view.adapter.ItemSelectAdapter;

import app.util.ConfigUtils;
import app.util.CommonUtils2;

import app.nvr.settings.ProgressForwarder;

import app.chime.ChimeSdFormatPresenter;

import app.main.callback.DialogClickListener;

import app.view.listener.ChimeSDFormatDialogListener;

public class ChimeSDFormatActivity extends BaseActivity {

    public static final int DEFAULT_VALUE;

    /**
     * Owns timers that finish and the done click stop.
     */
    public ChimeSdFormatPresenter presenter;

    public ItemSelectAdapter adapter;

    @BindView(R.id.rl_remaining) RelativeLayout remainLayout;
    @BindView(R.id.ll_warning) LinearLayout warningLayout;
    @BindView(R.id.text_total) TextView totalText;
    @BindView(R.id.text_remaining) TextView remainingText;
    /**
     * Its label doubles as state: showFormatDone sets it to the done text, and onFormatClick then
     * closes the screen instead of formatting.
     */
    @BindView(R.id.format_text) TextView btn_format;
    @BindView(R.id.update_progress) RoundProgressBar progressBar;
    @BindView(R.id.recyclerView) public RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chimesetting_sd_format);
        ConfigUtils.setDefaultStatusBar(this);

        ChimeSdFormatPresenter chimeSdFormatPresenter = new ChimeSdFormatPresenter();
        // Created on the onCreate thread's looper, so the presenter's posted callbacks reach these
        // views on the UI thread.
        chimeSdFormatPresenter.handler = new Handler(Looper.myLooper());
        chimeSdFormatPresenter.formatListener = new ProgressForwarder(chimeSdFormatPresenter, 3);
        chimeSdFormatPresenter.fromPreview = false;

        chimeSdFormatPresenter.activity = this;
        chimeSdFormatPresenter.context = this;

        this.presenter = chimeSdFormatPresenter;
        // initView runs first so nothing about the card shows until the presenter reports.
        initView();
        runAfterLoad();
    }

    @Override
    public final void initView() {
        setTitle2(getString(R.string.com_base_info));
        hideRemainInfo();
    }

    @Override
    public final void runAfterLoad() {
        // getExtras returns null when the intent has no extras, and that value is passed on as it
        // is.
        presenter.initArgs(this, getIntent().getExtras());
    }

    @Override
    public final void finish() {
        super.finish();
        // Timers are stopped on every finish, including the one the done click triggers.
        presenter.stopTimers();
    }

    /**
     * Only the remaining-size row, warning and button are hidden; the total-size text stays so the
     * show methods can write messages into it.
     */
    public final void hideRemainInfo() {
        remainLayout.setVisibility(View.GONE);
        warningLayout.setVisibility(View.GONE);
        btn_format.setVisibility(View.GONE);
    }

    public final void showFormatButton() {
        btn_format.setVisibility(View.VISIBLE);
    }

    public final void showSdInfo(String totalSize, String remainingSize) {
        totalText.setText(totalSize);
        remainingText.setText(remainingSize);
        remainLayout.setVisibility(View.VISIBLE);
        warningLayout.setVisibility(View.VISIBLE);
        btn_format.setVisibility(View.VISIBLE);
    }

    /**
     * Each progress update also hides the button, so it cannot be pressed during formatting.
     */
    public final void showFormatProgress(int progress) {
        progressBar.setProgress(progress);
        btn_format.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Progress resets to 0 and the button returns, so the user can try formatting again after the
     * toast.
     */
    public final void showFormatFailed() {
        dismissLoading();
        btn_format.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        progressBar.setVisibility(View.GONE);
        showToast(R.string.toast_format_sd_fail);
    }

    public final void showFormatDone() {
        // Progress is set to 100 before the bar is hidden, and the button is relabeled so the next
        // click closes the screen.
        progressBar.setProgress(100);
        progressBar.setVisibility(View.GONE);
        btn_format.setVisibility(View.VISIBLE);
        btn_format.setText(R.string.com_done);
    }

    /**
     * This method and the two after it write a message into the total text and hide the rest.
     */
    public final void showUnknownError() {
        totalText.setText(R.string.com_unknow);
        hideRemainInfo();
    }

    public final void showNoSdCard() {
        totalText.setText(R.string.camera_setting_no_sdcard);
        hideRemainInfo();
    }

    public final void showGetSdFailed() {
        totalText.setText(R.string.toast_get_sd_fail);
        hideRemainInfo();
    }

    /**
     * Unlike showFormatProgress, this method leaves the progress value unchanged and only swaps
     * the button for the bar.
     */
    public final void showFormatting() {
        dismissLoading();
        btn_format.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.format_text)
    public void onFormatClick() {
        ChimeSdFormatPresenter chimeSdFormatPresenter = presenter;
        // The label is compared with the localized done string, which is why the done state is
        // found from text rather than a flag.
        String s = btn_format.getText().toString();

        ChimeSDFormatActivity chimeSDFormatActivity = chimeSdFormatPresenter.activity;
        Context context = chimeSdFormatPresenter.context;

        // When the label reads done, a click stops the timers and closes the screen; finish stops
        // them once more.
        if (s.equals(context.getString(R.string.com_done))) {
            chimeSdFormatPresenter.stopTimers();
            chimeSDFormatActivity.finish();
        } else {
            // Any other label asks for confirmation first: OK goes to a
            // ChimeSDFormatDialogListener of kind 0, and Cancel goes to a DialogClickListener of
            // kind 11.
            ChimeSDFormatDialogListener chimeSDFormatDialogListener =
                    new ChimeSDFormatDialogListener(chimeSDFormatActivity, 0);
            CommonUtils2.createMessageDialog(
                    (Context) chimeSDFormatActivity,
                    chimeSDFormatActivity.getString(R.string.alert_tips),
                    chimeSDFormatActivity.getString(R.string.device_setting_format),
                    chimeSDFormatActivity.getString(R.string.com_ok),
                    chimeSDFormatDialogListener,
                    chimeSDFormatActivity.getString(R.string.com_cancel),
                    new DialogClickListener(11),
                    false);
        }
    }
}
