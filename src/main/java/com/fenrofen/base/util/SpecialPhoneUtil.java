/*
 * Answers, per device model, whether the app may start an activity from the home screen and
 * whether it may show a dialog from the background, using a JSON list in a raw resource. Both
 * queries parse the resource again on every call. Each looks for an entry whose brand and model
 * equal Build.BRAND and Build.MODEL exactly, and falls back to true when none matches.
 */
package com.fenrofen.base.util;

import android.content.Context;
import android.os.Build;

import com.fenrofen.base.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpecialPhoneUtil {
    public static SpecialPhoneUtil specialPhoneUtil;

    public static SpecialPhoneUtil getInstance() {
        // Creates the instance on the first call and caches it in the public static field for
        // later calls.
        return specialPhoneUtil == null ? (specialPhoneUtil = new SpecialPhoneUtil()) : specialPhoneUtil;
    }

    private ArrayList<Phone> initPhoneList(Context phone) {
        // The resource is read fresh each time; no parsed list is kept between calls.
        String jsonTag = CommonUtils.getStringDataByResourceId(phone,R.raw.special_phone);
        ArrayList<Phone> phoneList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonTag);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject people = (JSONObject) jsonArray.get(i);
                    //获取指定字段的值
                    String brand = people.optString("brand");
                    String model = people.optString("model");
                    // Entries missing either flag default to true, and a missing brand or model
                    // becomes the empty string.
                    boolean canHomeStartActivity = people.optBoolean("canHomeStartActivity" , true);
                    boolean canBackShowDialog = people.optBoolean("canBackShowDialog" , true);
                    Phone myphone = new Phone();
                    myphone.setBrand(brand);
                    myphone.setModel(model);
                    myphone.setCanHomeStartActivity(canHomeStartActivity);
                    myphone.setCanBackShowDialog(canBackShowDialog);
                    phoneList.add(myphone);
                }
            }
        } catch (JSONException e) {
            // On malformed JSON the stack trace is printed and the entries parsed before the error
            // are returned. A file that fails at its first entry therefore acts as an empty list,
            // and both queries return true.
            e.printStackTrace();
        }
        return phoneList;
    }

    public boolean canHomeStartActivity(Context context) {
        List<Phone> phoneList = initPhoneList(context);
        for (Phone phone : phoneList) {
            // The comparison is case-sensitive, and if the list holds duplicates the first
            // matching entry wins.
            if (Build.BRAND.equals(phone.getBrand()) && Build.MODEL.equals(phone.getModel())) {
                return phone.canHomeStartActivity();
            }
        }
        return true;
    }

    public boolean canBackShowDialog(Context context){
        List<Phone> phoneList = initPhoneList(context);
        for (Phone phone : phoneList) {
            if (Build.BRAND.equals(phone.getBrand()) && Build.MODEL.equals(phone.getModel())) {
                return phone.canBackShowDialog();
            }
        }
        return true;
    }

    /**
     * Mutable holder for one parsed entry, filled only by initPhoneList.
     */
    private class Phone {
        private String brand;
        private String model;
        private boolean canHomeStartActivity;
        private boolean canBackShowDialog;


        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public boolean canHomeStartActivity() {
            return canHomeStartActivity;
        }

        public void setCanHomeStartActivity(boolean canHomeStartActivity) {
            this.canHomeStartActivity = canHomeStartActivity;
        }

        public boolean canBackShowDialog() {
            return canBackShowDialog;
        }

        public void setCanBackShowDialog(boolean canBackShowDialog) {
            this.canBackShowDialog = canBackShowDialog;
        }

        @Override
        public String toString() {
            return "Phone{" +
                    "brand='" + brand + '\'' +
                    ", model='" + model + '\'' +
                    ", canHomeStartActivity=" + canHomeStartActivity +
                    '}';
        }

    }
}
