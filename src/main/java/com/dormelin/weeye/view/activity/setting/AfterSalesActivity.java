/*
 * Shows after-sales contact details (Facebook, email and phone) that arrive as intent extras. Each
 * row is visible only when its value is non-empty. Tapping a row's icon copies that value to the
 * clipboard and shows a toast. The route path lets other screens open it through ARouter by path.
 * onCreate inflates the layout and calls runAfterLoad, which does all the work and closes the
 * screen when there are no extras.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

@Route(path = "/app/device/set/contact/activity")
public class AfterSalesActivity extends BaseActivity {
    /**
     * These view fields are null until runAfterLoad looks them up.
     */
    public ImageView facebookIcon;
    public ImageView emailIcon;
    public ImageView phoneIcon;
    public TextView facebookText;
    public TextView phoneText;
    public TextView emailText;
    public RelativeLayout facebookLayout;
    public RelativeLayout emailLayout;
    public RelativeLayout phoneLayout;
    public TextView tooltipText;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_after_sales);
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.com_after_sale));
        TextView wayText = findViewById(R.id.tv_way);
        facebookLayout = findViewById(R.id.layout_facebook);
        TextView facebookTitle = findViewById(R.id.tv_facebook_title);
        facebookText = findViewById(R.id.tv_facebook);
        facebookIcon = findViewById(R.id.iv_facebook);
        emailLayout = findViewById(R.id.layout_email);
        TextView emailTitle = findViewById(R.id.tv_email_title);
        emailText = findViewById(R.id.tv_email);
        emailIcon = findViewById(R.id.iv_email);
        phoneLayout = findViewById(R.id.layout_phone);
        TextView phoneTitle = findViewById(R.id.tv_phone_title);
        phoneText = findViewById(R.id.tv_phone);
        phoneIcon = findViewById(R.id.iv_phone);
        tooltipText = findViewById(R.id.tv_des);
            Bundle bundle = getIntent().getExtras();
            // With no extras the screen closes before any text or listener is set.
            if (bundle == null) {
                finish();
                return;
            }
            // The "" default makes a missing key and an empty value behave alike: "" hides the
            // row, while any non-empty string shows it with that text.
            if ( !TextUtils.isEmpty(bundle.getString("Facebook",""))) {
                facebookLayout .setVisibility(View.VISIBLE);
                facebookText.setText(bundle.getString("Facebook",""));
            }else {
                facebookLayout .setVisibility(View.GONE);
            }
            if ( !TextUtils.isEmpty(bundle.getString("AfterSaleEmail",""))) {
                emailLayout.setVisibility(View.VISIBLE);
                emailText.setText(bundle.getString("AfterSaleEmail",""));
            } else {
                emailLayout.setVisibility(View.GONE);
            }
            if ( !TextUtils.isEmpty(bundle.getString("AfterSalePhone",""))) {
                phoneLayout.setVisibility(View.VISIBLE);
                phoneText.setText(bundle.getString("AfterSalePhone",""));
            } else {
                phoneLayout.setVisibility(View.GONE);
            }
        // The tooltip only replaces tv_des when present; otherwise the view keeps its layout text.
        if ( !TextUtils.isEmpty(bundle.getString("tooltip",""))) {
            tooltipText.setText(bundle.getString("tooltip",""));
        }

        // The lambda captures the extras bundle and reads the value again at click time, so the
        // copied text matches the text shown in the row.
        facebookIcon.setOnClickListener( v-> {
            ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("TimingPhoto", bundle.getString("Facebook",""));
            // setPrimaryClip replaces whatever the clipboard held, then the toast confirms the
            // copy.
            mClipboardManager.setPrimaryClip(mClipData);
            Toast.makeText(AfterSalesActivity.this,getString(R.string.copy_scuccess),Toast.LENGTH_SHORT).show();
        });

        // Copies the email value with the same steps as the Facebook icon.
        emailIcon.setOnClickListener( v-> {
            ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Email", bundle.getString("AfterSaleEmail",""));
            mClipboardManager.setPrimaryClip(mClipData);
            Toast.makeText(AfterSalesActivity.this,getString(R.string.copy_scuccess),Toast.LENGTH_SHORT).show();
        });

        // Copies the phone value with the same steps.
        phoneIcon.setOnClickListener( v-> {
            ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("phone", bundle.getString("AfterSalePhone",""));
            mClipboardManager.setPrimaryClip(mClipData);
            Toast.makeText(AfterSalesActivity.this,getString(R.string.copy_scuccess),Toast.LENGTH_SHORT).show();
        });
    }
}
