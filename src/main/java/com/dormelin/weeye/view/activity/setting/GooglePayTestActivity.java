/*
 * Test screen for the payment service. onCreate starts the service connection with a listener and
 * wires five test buttons to one listener class, told apart by the index 0 to 4. onResume queries
 * existing purchases. Each service call is skipped when GooglePayHelper returns no service.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velrizo.smarteye.R;

import bitmappool.ReleaseCallback;
import app.callback7.GooglePayHelper;

public class GooglePayTestActivity extends AppCompatActivity {

    /**
     * One listener per activity, built with tag 7 and passed to startConnection.
     */
    public final ReleaseCallback billingListener = new ReleaseCallback(7);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_pay_test);
        if (GooglePayHelper.getGooglePayService() != null) {
            GooglePayHelper.getGooglePayService().startConnection(this, billingListener);
        }
        findViewById(R.id.btnTest1).setOnClickListener(new TestButtonClickListener(this, 0));
        findViewById(R.id.btnTest2).setOnClickListener(new TestButtonClickListener(this, 1));
        findViewById(R.id.btnTest3).setOnClickListener(new TestButtonClickListener(this, 2));
        findViewById(R.id.btnTest4).setOnClickListener(new TestButtonClickListener(this, 3));
        findViewById(R.id.btnTest5).setOnClickListener(new TestButtonClickListener(this, 4));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (GooglePayHelper.getGooglePayService() != null) {
            // Runs on every resume, including the first one after onCreate, so the query repeats
            // each time the screen returns.
            GooglePayHelper.getGooglePayService().queryPurchasesAsync();
        }
    }
}
