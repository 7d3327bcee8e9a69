package com.dormelin.weeye.view.fragment;

import app.device.JsonListParser;
import app.device.Logger2;
import app.json.SafeJsonObject;
import app.params.ResultCallback;
import app.util.CommonUtils;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import java.io.Serializable;

import org.json.JSONException;

/**
 * The kind of {@code FragmentResultCallback} (src/main/java) that no file constructs: 2, the device
 * params refresh for an app.params.ResultCallback, with its constructor; kept here, outside the
 * build. Same fields and kind switch as the class in src/main/java.
 */
public final class FragmentResultCallback
{
	public final int type;
	public final Object target;
	public final Serializable extra;

	public final void onError(int i, String str)
	{
		switch (this.type)
		{
			case 2:
				// On failure the caller still gets empty params and complete(), so whatever is
				// waiting on it always resumes.
				ResultCallback resultCallback = (ResultCallback) this.extra;
				resultCallback.setParams(new DeviceParams());
				resultCallback.complete();
				return;
		}
	}

	public final void onSuccess(String str)
	{
		switch (this.type)
		{
			case 2:
				ResultCallback resultCallback = (ResultCallback) this.extra;
				Logger2.logInfo("refresh----", str);
				// An empty JSON object is treated like a failure and yields empty params rather
				// than a parse attempt.
				if (CommonUtils.isEmptyJsonObject(str))
				{
					resultCallback.setParams(new DeviceParams());
				}
				else
				{
					try
					{
						DeviceParams parseDeviceParams = JsonListParser.parseDeviceParams(new SafeJsonObject(str, 0));
						// The serial number is copied from the camera, taking the place of
						// whatever value parsing left.
						parseDeviceParams.setSnNum(((CameraInfo) this.target).getSnNum());
						resultCallback.setParams(parseDeviceParams);
					}
					catch (JSONException e)
					{
						e.printStackTrace();
						resultCallback.setParams(new DeviceParams());
					}
				}
				// complete() runs on every path, including parse failure.
				resultCallback.complete();
				return;
		}
	}

	public FragmentResultCallback(ResultCallback resultCallback, CameraInfo cameraInfo)
	{
		this.type = 2;
		this.extra = resultCallback;
		this.target = cameraInfo;
	}
}
