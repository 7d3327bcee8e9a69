/*
 * Opens a customer-service record's content when tapped. Type 0 treats the content as a page URL
 * and shows it in the in-app web view under the customer message title. Any other type passes the
 * content as a video URI to an ACTION_VIEW intent.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CustomerRecord;
import com.dormelin.weeye.view.CommonWebViewActivity;

public final class RecordClickListener3 implements View.OnClickListener {
    public final CustomerServiceAdapter adapter;
    public final CustomerRecord record;
    public final int type;

    public RecordClickListener3(CustomerServiceAdapter adapter, CustomerRecord record, int type) {
        this.type = type;
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                String Url = record.getContent();
                CommonWebViewActivity.startWebViewWithType(1, adapter.activity, Url, adapter.activity.getResources().getString(R.string.com_customer_msg));
                break;
            }
            default: {
                String url = record.getContent();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.setDataAndType(content_url, "video/*");
                adapter.activity.startActivity(intent);
                break;
            }
        }
    }
}
