/*
 * Fills the About screen from either fixed values or the cloud IoT config, depending on
 * ConfigUtils.isSouthAsiaRegion(). The region check chooses the version-line format and whether
 * the row titles get a " : " suffix. After that, the website, support email, phone and
 * company-name rows are each shown only when their value is non-empty and hidden otherwise.
 * Outside the region, those values come from CloudConfigLoader.loadIotConfig(this).app, which is
 * loaded again for each row.
 */
package com.dormelin.weeye.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.cloudconfig.CloudConfigLoader;

import app.util.CommonUtils2;
import app.util.ConfigUtils;

public class AboutActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ConfigUtils.setDefaultStatusBar(this);
        setTitle2(getString(R.string.user_about_us));
        // In the region branch only the version text is set, as com_verson, a space, then the
        // version name; the row titles keep their layout text. In the other branch android_version
        // is joined to the version with no separator, and each row title gets " : ".
        if (ConfigUtils.isSouthAsiaRegion()) {
            TextView tv_version = findViewById(R.id.tv_version);
            String vInfo = getString(R.string.com_verson) + " " + CommonUtils2.getVersionName(this);
            tv_version.setText(vInfo);
        } else {
            TextView tv_version = findViewById(R.id.tv_version);
            String vInfo = getString(R.string.android_version) + CommonUtils2.getVersionName(this);
            tv_version.setText(vInfo);
            TextView tv_name_title = findViewById(R.id.tv_name_title);
            String tv_name_title_str = getString(R.string.company) + " : ";
            tv_name_title.setText(tv_name_title_str);
            TextView tv_website_title = findViewById(R.id.tv_website_title);
            String tv_website_title_str = getString(R.string.user_web) + " : ";
            tv_website_title.setText(tv_website_title_str);
            TextView tv_email_title = findViewById(R.id.tv_email_title);
            String tv_email_title_str = getString(R.string.user_email) + " : ";
            tv_email_title.setText(tv_email_title_str);
            TextView tv_phone_title = findViewById(R.id.tv_phone_title);
            String tv_phone_title_str = getString(R.string.user_tel) + " : ";
            tv_phone_title.setText(tv_phone_title_str);
        }
        // A null or empty website hides the whole ll_website row instead of showing a blank field.
        // The text is then set from the same region-dependent expression, evaluated a second time.
        String website = ConfigUtils.isSouthAsiaRegion() ? "https://zh.vendor.example/zh" :  CloudConfigLoader.loadIotConfig(this).app.manufacturerWebsite;
        if (TextUtils.isEmpty(website)) {
            findViewById(R.id.ll_website).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_website).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_website)).setText(ConfigUtils.isSouthAsiaRegion() ? "https://zh.vendor.example/zh" : CloudConfigLoader.loadIotConfig(this).app.manufacturerWebsite);
        }

        // The support email comes from ConfigUtils in both regions; an empty value hides ll_email.
        String email = ConfigUtils.getSupportEmail(this);
        if (TextUtils.isEmpty(email)) {
            findViewById(R.id.ll_email).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_email).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_email)).setText(ConfigUtils.getSupportEmail(this));
        }

        // Same pattern as the website: a fixed number in the region, manufacturerMobile otherwise,
        // and the ll_phone row is hidden when the value is empty.
        String phone = ConfigUtils.isSouthAsiaRegion() ? "4001234567" : CloudConfigLoader.loadIotConfig(this).app.manufacturerMobile;
        if (TextUtils.isEmpty(phone)) {
            findViewById(R.id.ll_phone).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_phone).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_phone)).setText(ConfigUtils.isSouthAsiaRegion() ? "4001234567" : CloudConfigLoader.loadIotConfig(this).app.manufacturerMobile);
        }

        // The company name follows the same region rule; when it is empty the whole ll_name row is
        // hidden, so tv_name is not touched.
        String companyName =
            ConfigUtils.isSouthAsiaRegion() ?
                "示例厂商" :
                CloudConfigLoader.loadIotConfig(this).app.manufacturerName;
        View layoutName = findViewById(R.id.ll_name);
        if (TextUtils.isEmpty(companyName)) {
            layoutName.setVisibility(View.GONE);
        } else {
            layoutName.setVisibility(View.VISIBLE);
            TextView tvName = findViewById(R.id.tv_name);
            tvName.setText(companyName);
        }

        final TextView tvDesc = findViewById(R.id.tv_desc);
        String desc = null;
        if (!TextUtils.isEmpty(desc)) {
            tvDesc.setText(desc);
            tvDesc.setVisibility(View.VISIBLE);
        } else {
            tvDesc.setVisibility(View.GONE);
        }
    }
}
