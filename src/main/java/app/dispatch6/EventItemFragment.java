/*
 * Prepares a camera setting screen whose work depends on type. For type 0, it reads the current
 * SettingItemInfo from the arguments and builds the event item choices from resource arrays. Every
 * other type runs only the base setup.
 */
package app.dispatch6;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;

import java.io.Serializable;
import java.util.ArrayList;

public final class EventItemFragment extends CameraSettingBase {

	/**
	 * Chooses the initArgs branch; only 0 does extra work.
	 */
	public final int type;
	
	public Object settingInfo;

	public Serializable items;

	public Object extra;

	/** The screen this presenter serves (the chime version screen sets itself here). */
	public Object activity;

	/** The firmware upgrade the version check found (a DeviceUpgradeInfo). */
	public Object upgradeInfo;

	/** The main-thread handler that HandlerCallback posts the upgrade progress and failure to. */
	public final Handler handler = new Handler(Looper.getMainLooper());
	
	public EventItemFragment(int type) {
		super();
		this.type = type;
	}
	
	@Override
	public void initArgs(Context context, Bundle bundle) {
		
        switch (this.type) {
	        default: {
	            super.initArgs(context,bundle);
	            return;
	        }

	        case 0: {
	        	
	        	super.initArgs(context,bundle);
	        	
	            // A bundle without "settingItemInfo" gets a fresh SettingItemInfo. A null bundle
	            // leaves settingInfo as it was, which is null on first use.
	            if ((bundle != null) && ((this.settingInfo = (SettingItemInfo) bundle.getSerializable("settingItemInfo")) == null)) {
	                this.settingInfo = new SettingItemInfo();
	            }
	            // The list is replaced on every call, so a repeated initArgs does not duplicate
	            // entries.
	            this.items = new ArrayList();
	            String[] names = context.getResources().getStringArray(R.array.event_item_name);
	            int[] values = context.getResources().getIntArray(R.array.event_item_value);
	            // Names and values are paired by index, so the values array must be at least as
	            // long as the names array.
	            for (int i=0;i<names.length;i++){
	                SettingItemInfo settingItemInfo = new SettingItemInfo();
	                settingItemInfo.setValue(values[i]);
	                settingItemInfo.setName(names[i]);
	                ((ArrayList)this.items).add(settingItemInfo);
	            }
	            return;
	        }
        }
    }
}
