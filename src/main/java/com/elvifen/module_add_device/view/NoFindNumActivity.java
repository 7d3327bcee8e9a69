/*
 * Shows the help screen for a device number that cannot be found, with a phrase coloured in the
 * theme colour inserted into the solution text. runAfterLoad is called from onCreate after
 * setContentView, so the views it looks up exist.
 */
package com.elvifen.module_add_device.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

public class NoFindNumActivity extends BaseActivity {
    public TextView tv_content2;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_find_num);

        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        
        setTitle2(getString(R.string.com_device_no_find_num));

        TextView tv_content = findViewById(R.id.tv_content);
        tv_content2 = findViewById(R.id.tv_content2);

        int mainColor = getResources().getColor(R.color.color_main);
        String hexR = Integer.toHexString(Color.red(mainColor));
        String hexG = Integer.toHexString(Color.green(mainColor));
        String hexB = Integer.toHexString(Color.blue(mainColor));

        // Integer.toHexString drops leading zeros, so single-digit channels are padded to keep six
        // hex digits. For example, red 255, green 10, blue 0 gives "ff", "a"→"0a", "0"→"00", so
        // "#ff0a00".
        hexR = hexR.length() == 1 ? "0" + hexR : hexR;
        hexG = hexG.length() == 1 ? "0" + hexG : hexG;
        hexB = hexB.length() == 1 ? "0" + hexB : hexB;
        String colorString = "#" + hexR + hexG + hexB;
        String txt2 = getString(R.string.com_add_number_not_find_slove_way);
        StringBuffer stringBuffer = new StringBuffer();
        // 用主题色的 font 标签填充文案中的占位符
        stringBuffer.append("<font color=").append(colorString).append(">").append(getString(R.string.com_add_number_not_find_help_blue)).append("</font>");
        // txt2 is used as a format string, and its placeholder receives the font-wrapped phrase.
        // Html.fromHtml then turns the font tag into coloured text.
        Spanned body2 = Html.fromHtml(String.format(txt2, stringBuffer.toString()));
        tv_content2.setText(body2);

    }
}
