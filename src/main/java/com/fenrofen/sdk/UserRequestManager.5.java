package com.fenrofen.sdk;

import android.text.TextUtils;
import android.util.Log;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CameraIotsInfo;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.bean.FenrofenFriend;
import com.fenrofen.sdk.bean.RequestResult;
import com.fenrofen.sdk.callback.IAddDeviceCallback;
import com.fenrofen.sdk.callback.IAvatarCallback;
import com.fenrofen.sdk.callback.IDevListCallback;
import com.fenrofen.sdk.callback.IDeviceStatusCallback;
import com.fenrofen.sdk.callback.IGetFriendCallback;
import com.fenrofen.sdk.callback.ILogoutCallback;
import com.fenrofen.sdk.callback.IQueryDeviceListForFriendCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IShareForDevCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.http.request.PostRequest;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.mqtt.AWSMqttService;
import com.fenrofen.sdk.user.UserModel;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.SdkCacheUtil;
import com.fenrofen.sdk.utils.SdkUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Sends the account, friend, sharing and device requests to FenrofenSmartSdk.apiServer. Each request
 * carries the caller's tag, and every handler treats result code 1001 as success.
 */
public class UserRequestManager {

	String TAG = UserRequestManager.class.getSimpleName();
	private UserModel mUserModel;

	/**
	 * 获取设备列表
	 *
	 */
void getDeviceList(Object tag, final IDevListCallback callback) {
		Logger.i(TAG, "--->getDeviceList,apiServer:" + FenrofenSmartSdk.apiServer);
		final RequestParams requestParams = new RequestParams();
		requestParams.put("deviceTypeID", "2");
		Logger.i("tag", "--->getDeviceList--start");

		OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/getDevice.action")
				.headers(SdkUtils.getOKHttpHeader("/ppstrongs/getDevice.action"))
				.params(requestParams.getParams())
				.tag(tag)
				.execute(new StringCallback((response, tag1) -> {
					Logger.i("/ppstrongs/getDevice.action", "--->getDeviceList:", response.getResult());
					if (response.getResultCode() == 1001) {
						FenrofenDevice fenrofenDevice = JsonUtil.getFenrofenDevice(response.getJsonResult());
						// Stored on FenrofenUser before any IoT query, so the singleton already holds
						// the new list while getCamerasIots is still running.
						FenrofenUser.getInstance().setFenrofenDevice(fenrofenDevice);
						List<CameraInfo> list = fenrofenDevice.getAllList();
						List<CameraIotsInfo> iotsInfos = new ArrayList<>();
						List<String> names = new ArrayList<>();
						// This one list instance is handed to every CameraIotsInfo built below, so
						// changing it through one entry changes it for all.
						names.add("118");
						for (CameraInfo camera : list) {
							// Only IoT cameras that are not low-power, not shared from a friend
							// and not chimes are queried. A list with none of them skips the IoT
							// request.
							if (camera.isIot() && !camera.isLowPowerDevice() && !camera.isAsFriend() && !camera.isChime()) {
								final CameraIotsInfo iotsInfo = new CameraIotsInfo();
								iotsInfo.setIotType(camera.getIotType());
								iotsInfo.setThingName(camera.getAwsThingName());
								iotsInfo.setSn(camera.getSnNum());
								iotsInfo.setDpGetParas(names);
								iotsInfos.add(iotsInfo);
							}
							// A camera naming a relay license ID is attached under the chime whose
							// serial matches it. Only the first matching chime gets it, a camera
							// with no match is left unattached, and the camera stays in the main
							// list either way.
							if (!TextUtils.isEmpty(camera.getRelayLicenseID())){
								List<CameraInfo> chimes = fenrofenDevice.getChimes();
								for (CameraInfo sub : chimes) {
									if (sub.getSnNum().equals(camera.getRelayLicenseID())){
										sub.addChimeSub(camera);
										break;
									}
								}
							}
						}
						// The list is delivered only after the IoT query finishes, but the query's
						// outcome does not matter. Both onSuccess and onError of getCamerasIots
						// hand back the same device list, so an IoT failure never fails the list
						// request.
						if (iotsInfos.size() == 0) {
							callback.onSuccess(fenrofenDevice);
						} else {
							getCamerasIots(iotsInfos, tag, new IStringResultCallback() {
								@Override
								public void onSuccess(String result) {
									callback.onSuccess(fenrofenDevice);
								}

								@Override
								public void onError(int code, String msg) {
									callback.onSuccess(fenrofenDevice);
								}
							});
						}
					} else {
						Logger.i("tag","--->getDeviceList failed ,code:" + response.getResultCode() + " ;message:" + response.getErrorMessage());
						callback.onError(response.getResultCode(),response.getErrorMessage());
					}
				}));
	}


	/**
	 * 从两个请求中获取摄像头列表数据
	 *
	 */
void getDeviceList_1(Object tag, final IDevListCallback callback) {
		Observable.zip(requestMyDevice(tag), createIoTDeviceListRequest(tag),
						new BiFunction<RequestResult, RequestResult, RequestResult>() {
							@Override
							public RequestResult apply(RequestResult request, RequestResult request2) throws Exception {
								RequestResult result = new RequestResult();
								// zip emits only after both requests have produced a result, and
								// the combined result is a success only when both are.
								if (request.isSuccess() && request2.isSuccess()) {
									FenrofenDevice fenrofenDevice = request.getFenrofenDevice();
									// Runs before the subscriber below reads the NVR cache size.
									JsonUtil.hasNvr(fenrofenDevice);
									fenrofenDevice.setNewIoTDeviceList(request2.getDeviceList());
									result.setSuccess(true);
									result.setFenrofenDevice(fenrofenDevice);
								} else {
									result.setSuccess(false);
									Logger.i("tag", "getDeviceList_1 error ------ old:"+request2.getResultCode()+"_IoT:"
											+request.getResultCode());
									int errorCode;
									String message;
									// If the device request succeeded (1001), the failure came
									// from the IoT request, so its code and message are reported.
									// Otherwise the device request's error is reported, even when
									// both failed.
									if (request.getResultCode() == 1001) {
										errorCode = request2.getResultCode();
										message = request2.getErrorMsg();
									} else {
										errorCode = request.getResultCode();
										message = request.getErrorMsg();
									}
									result.setResultCode(errorCode);
									result.setErrorMsg(message);

								}
								return result;
							}
						}).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
				.subscribe(new Consumer<RequestResult>() {
					@Override
					public void accept(RequestResult requestResult) throws Exception {
						if (requestResult.isSuccess()) {
							// When NVRs are cached, the callback is handed to getNvrChannelList_1
							// and is not invoked here.
							if (SdkCacheUtil.getInstance().getNvrList().size() > 0) {
								getNvrChannelList_1(requestResult.getFenrofenDevice(), callback);
							}else {
								callback.onSuccess(requestResult.getFenrofenDevice());
							}

						} else {
							callback.onError(requestResult.getResultCode(),requestResult.getErrorMsg());
						}
					}
				});
	}

	/**
	 * 注销登陆
	 *
	 */
void logout(final ILogoutCallback callback, Object tag) {
		Logger.i( "tag", "--->logout: " +FenrofenSmartSdk.apiServer + "/v1/app/user/logout");
		OkGo.<String>post(FenrofenSmartSdk.apiServer + "/v1/app/user/logout")
				.headers(SdkUtils.getOKHttpHeader("/v1/app/user/logout"))
				.params(new RequestParams(5).getSignatureParams())
				.tag(tag)
				.execute(new StringCallback((response, tag1) -> {
					// onSuccess fires before the keystore and MQTT state are cleared, so code run
					// inside the callback still sees them.
					if (response.getResultCode() == 1001) {
						Logger.i("tag", "--->logout: "+response.getResult());
						callback.onSuccess(response.getResultCode());
						AWSMqttService.deleteAWSKeystore();
						FenrofenIotController.isConnected = false;
						FenrofenIotManager.getInstance().clearMqttIotInfo();
					}else if (response.getResultCode() == 1023) {
						callback.onSuccess(response.getResultCode());
						AWSMqttService.deleteAWSKeystore();
					} else {
						callback.onError(response.getResultCode(),response.getErrorMessage());
					}
				}));
	}


	/**
	 * 修改昵称
	 *
	 * @param nickName 新昵称
	 */
void renameNickname(final String nickName, final IResultCallback callback, Object tag) {
		// The server receives the URL-encoded name, while the local user keeps the raw one. Every
		// Java platform supports UTF-8, so the fallback to the raw name is not expected to run.
		String nickName1 = "";
		try {
			nickName1 = URLEncoder.encode(nickName, "utf-8");
		} catch (UnsupportedEncodingException e) {
			nickName1 = nickName;
			e.printStackTrace();
		}
		final RequestParams params = new RequestParams(5);
		params.put("nickName", nickName1);
		OkGo.<String>post(FenrofenSmartSdk.apiServer + "/v1/app/nick/name/update")
				.headers(SdkUtils.getOKHttpHeader("/v1/app/nick/name/update"))
				.params(params.getSignatureParams())
				.tag(tag)
				.execute(new StringCallback((response, tag1) -> {
					if (response.getResultCode() == 1001) {
						getUserInfo().setNickName(nickName);
						mUserModel.saveUser(getUserInfo());
						callback.onSuccess();
					} else {
						callback.onError(response.getResultCode(),response.getErrorMessage());
					}
				}));
	}

	/**
	 * 修改头像
	 *
	 * @param imagePath 头像文件路径
	 */
void uploadUserAvatar(String imagePath, final IAvatarCallback callback, Object tag) {
		// Wraps the path in a one-element list and posts to the same endpoint as the list overload
		// below.
		File file = new File(imagePath);
		List<File> fileList = new ArrayList<File>();
		fileList.add(file);
		OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/updateImgUrl.action")
				.tag(tag)
				.headers(SdkUtils.getOKHttpHeader("/ppstrongs/updateImgUrl.action"))
				.addFileParams("image", fileList)
				.params(new RequestParams().getParams())
				.execute(new StringCallback((response, tag1) -> {
					if (response.getResultCode() == 1001) {
						// The returned image URL replaces the stored one, and the user is saved
						// before the callback runs.
						String imgUrl = response.getJsonResult().optString("imageUrl");
						getUserInfo().setImageUrl(imgUrl);
						mUserModel.saveUser(getUserInfo());
						callback.onSuccess(imgUrl);
					} else {
						callback.onError(response.getResultCode(),response.getErrorMessage());
					}
				}));
	}


	/**
	 * Every file in the list is sent under the single "image" field.
	 */
	void uploadUserAvatar(List<File> files, final IAvatarCallback callback, Object tag) {
		OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/updateImgUrl.action")
				.tag(tag)
				.headers(SdkUtils.getOKHttpHeader("/ppstrongs/updateImgUrl.action"))
				.addFileParams("image", files)
				.params(new RequestParams().getParams())
				.execute(new StringCallback((response, tag1) -> {
					if (response.getResultCode() == 1001) {
						String imgUrl = response.getJsonResult().optString("imageUrl");
						getUserInfo().setImageUrl(imgUrl);
						mUserModel.saveUser(getUserInfo());
						callback.onSuccess(imgUrl);
					} else {
						callback.onError(response.getResultCode(),response.getErrorMessage());
					}
				}));
	}

	/**
	 * 获取Friend列表
	 *
	 */
void getFriendList(final IGetFriendCallback callback, Object tag) {
		final RequestParams params = new RequestParams();
		OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/initFriend.action")
				.headers(SdkUtils.getOKHttpHeader("/ppstrongs/initFriend.action"))
				.params(params.getParams())
				.tag(tag)
				.execute(new StringCallback((response, tag1) -> {
					if (response.getResultCode() == 1001) {
						List<FenrofenFriend> friendsInfo = JsonUtil.getFriendsInfos(response.getJsonResult().optBaseJSONArray("result"));
						mUserModel.saveUser(getUserInfo());
						callback.onSuccess(friendsInfo);
					} else {
						callback.onError(response.getResultCode(),response.getErrorMessage());
					}
				}));
	}

	/**
	 * 添加Friend
	 *
	 * @param account Friend 账号
	 */
void addFriend(final String account, final IResultCallback callback, Object tag) {
		final RequestParams params = new RequestParams();
		params.put("accountNumFriend", account);
		OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/insertFriend.action")
				.headers(SdkUtils.getOKHttpHeader("/ppstrongs/insertFriend.action"))
				.params(params.getParams())
				.tag(tag)
				.execute(new StringCallback((response, tag1) -> {
					if (response.getResultCode() == 1001) {
						callback.onSuccess();
					} else {
						callback.onError(response.getResultCode(),response.getErrorMessage());
					}
				}));
	}

	/**
	 * 删除Friend
	 *
	 * @param userIDS Friend 账号Id
	 */
void deleteFriend(String userIDS, final IResultCallback callback, Object tag) {
		final RequestParams params = new RequestParams();
		params.put( "userIDSAll", userIDS);
		OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/deleteMoreFriend.action")
				.headers(SdkUtils.getOKHttpHeader("/ppstrongs/deleteMoreFriend.action"))
				.params(params.getParams())
				.tag(tag)
				.execute(new StringCallback((response, tag1) -> {
					if (response.getResultCode() == 1001) {
						callback.onSuccess();
					} else {
						callback.onError(response.getResultCode(),response.getErrorMessage());
					}
				}));
	}

	void queryDeviceListForFriend(int userId, String friendId, final IQueryDeviceListForFriendCallback callback, Object tag) {
		final RequestParams params = new RequestParams();
		// String.valueOf on a String returns that string, or the text "null" when it is null.
		params.put("userIDS", String.valueOf(friendId));
		OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/initDetailFriend.action")
				.headers(SdkUtils.getOKHttpHeader("/ppstrongs/initDetailFriend.action"))
				.params(params.getParams())
				.tag(tag)
				.execute(new StringCallback((response, tag1) -> {
					if (response.getResultCode() == 1001) {
						callback.onSuccess(JsonUtil.getFriendDetailInfos(response.getJsonResult().optBaseJSONArray("result")));
					} else {
						callback.onError(response.getResultCode(),response.getErrorMessage());
					}
				}));
	}

	/**
	 * 修改Friend备注
	 *
	 * @param userId Friend ID
	 * @param remark Friend 昵称
	 */
void renameFriendMark(String userId, String remark, final IResultCallback callback, Object tag) {
		final RequestParams params = new RequestParams();
		params.put("userIDS", String.valueOf(userId));
		params.put("friendRemark", remark);
		OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/updateFriendMark.action")
				.headers(SdkUtils.getOKHttpHeader("/ppstrongs/updateFriendMark.action"))
				.params(params.getParams())
				.tag(tag)
				.execute(new StringCallback((response, tag1) -> {
					if (response.getResultCode() == 1001) {
						callback.onSuccess();
					} else {
						callback.onError(response.getResultCode(),response.getErrorMessage());
					}
				}));
	}

	/**
	 * 添加分享用户
	 *
	 * @param userIds  userID,多个UID之间用英文逗号隔开（例如，123,456,789）
	 * @param deviceId deviceID一个
	 * @param uuid     	uuid
	 */
// 直接分享
void addShareUserForDev(int deviceType, String userIds, String uuid, final String deviceId, final IShareForDevCallback callback, Object tag) {
		// Type 1 goes to the NVR endpoint, which sends nvrID and ignores uuid. Every other type
		// goes to the device endpoint with the UUID.
		if (deviceType == 1) {//NVR
			final RequestParams params = new RequestParams();
			params.put("userIDS", userIds);
			params.put("nvrID", deviceId);
			OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/putShareNvr.action")
					.headers(SdkUtils.getOKHttpHeader("/ppstrongs/putShareNvr.action"))
					.params(params.getParams())
					.tag(tag)
					.execute(new StringCallback((response, tag1) -> {
						if (response.getResultCode() == 1001) {
							callback.onSuccess(response.getJsonResult().optString("userIDS",""),
									response.getJsonResult().optString("nvrID",""));
						} else {
							callback.onError(response.getResultCode(),response.getErrorMessage());
						}
					}));
		} else {
			final RequestParams params = new RequestParams();
			params.put("deviceUUID", uuid);
			params.put("userIDS", String.valueOf(userIds));
			params.put("deviceID", String.valueOf(deviceId));
			OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/shareFriendDevice.action")
					.headers(SdkUtils.getOKHttpHeader("/ppstrongs/shareFriendDevice.action"))
					.params(params.getParams())
					.tag(tag)
					.execute(new StringCallback((response, tag1) -> {
						Log.i("tag","----分享："+ response.getResult());
						if (response.getResultCode() == 1001) {
							callback.onSuccess(response.getJsonResult().optString("userIDS",""),
									response.getJsonResult().optString("deviceID",""));
						} else {
							callback.onError(response.getResultCode(),response.getErrorMessage());
						}
					}));
		}
	}

	// 取消分享
	void removeShareUserForDev(int deviceType, String userIds, String uuid, final String deviceId, final IShareForDevCallback callback, Object tag) {
		// Same split as adding a share: type 1 uses the NVR endpoint and ignores uuid.
		if (deviceType == 1) {//NVR
			final RequestParams params = new RequestParams();
			params.put("userIDS", userIds);
			params.put("nvrID", deviceId);
			OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/deleteShareNvr.action")
					.headers(SdkUtils.getOKHttpHeader("/ppstrongs/deleteShareNvr.action"))
					.params(params.getParams())
					.tag(tag)
					.execute(new StringCallback((response, tag1) -> {
						if (response.getResultCode() == 1001) {
							callback.onSuccess(response.getJsonResult().optString("userIDS",""),
									response.getJsonResult().optString("deviceID",""));
						} else {
							callback.onError(response.getResultCode(),response.getErrorMessage());
						}
					}));
		} else {
			final RequestParams params = new RequestParams();
			params.put("deviceUUID", uuid);
			params.put("userIDS", String.valueOf(userIds));
			params.put("deviceID", String.valueOf(deviceId));
			OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/cancelFriendDevice.action")
					.headers(SdkUtils.getOKHttpHeader("/ppstrongs/cancelFriendDevice.action"))
					.params(params.getParams())
					.tag(tag)
					.execute(new StringCallback((response, tag1) -> {
						if (response.getResultCode() == 1001) {
							callback.onSuccess(response.getJsonResult().optString("userIDS", ""),
									response.getJsonResult().optString("deviceID", ""));
						} else {
							callback.onError(response.getResultCode(), response.getErrorMessage());
						}
					}));
		}
	}

	/**
	 * Builds a JSON array of {snNum, tp}, one per camera, and as a side effect indexes each camera
	 * in map by serial; a later duplicate serial replaces the earlier entry. Returns null and
	 * leaves map untouched when the list is null or empty or map is null.
	 */
	private String selectCameraRefresh(List<CameraInfo> listCamera , HashMap<String, CameraInfo> map){
		if (listCamera == null || listCamera.size() == 0 || map == null) {
			return null;
		}
		BaseJSONArray array = new BaseJSONArray();
		if (listCamera != null && listCamera.size() > 0) {
			for (int i = 0; i < listCamera.size(); i++) {
				BaseJSONObject object = new BaseJSONObject();
				CameraInfo camera = listCamera.get(i);
				object.put("snNum", camera.getSnNum());
				object.put("tp", camera.getTp());
				array.put(object);
				map.put(camera.getSnNum(), camera);
			}
		}
		return array.toString();
	}

	void checkDeviceStatus(List<CameraInfo> oldCamears, int deviceTypeID, final IDeviceStatusCallback callback, Object tag) {
		RequestParams params = new RequestParams();
		HashMap<String, CameraInfo> map = new HashMap<>();
		params.put("deviceTypeID", String.valueOf(deviceTypeID));
		// With an empty or null old list, deviceList is null and map stays empty, so every
		// returned camera is passed through unmerged.
		params.put("deviceList", selectCameraRefresh(oldCamears,map));
		// Calls selectCameraRefresh a second time; it puts the same entries into map again, so the
		// map used below is unchanged.
		Logger.i(TAG, "--->checkDeviceStatus--deviceTypeID: " + deviceTypeID + "; deviceList" + selectCameraRefresh(oldCamears,map));
		OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/getDeviceStatus.action")
				.headers(SdkUtils.getOKHttpHeader("/ppstrongs/getDeviceStatus.action"))
				.params(params.getParams())
				.tag(tag)
				.execute(new StringCallback((response, tag1) -> {
					Logger.i(TAG, "--->checkDeviceStatus: "+ response.getResult());
					if (response.getResultCode() == 1001) {
						ArrayList<CameraInfo> tempList = JsonUtil.getCameraInfos(response.getJsonResult().optBaseJSONArray("result"));
						ArrayList<CameraInfo> cameraList = new ArrayList<>();
						for (int i = 0; i < tempList.size(); i++) {
							CameraInfo camera = tempList.get(i);
							/**
							 1.sn是否在旧的设备列表中
							 2.如果在，把旧的数据的部分信息赋值给新的数据
							 3.如果不在，直接用取回来的数据
							 */
							CameraInfo cameraInfo = map.get(camera.getSnNum());
							// Returned cameras absent from the old list are kept as the server
							// sent them. Matched ones take their local fields from the old entry,
							// and take tp from it only when the server's tp is null or empty.
							if (cameraInfo != null) {
								String deviceUUID = map.get(camera.getSnNum()).getDeviceUUID();
								if (deviceUUID == null){
									continue;//旧数据没有deviceUUID时跳过该设备
								}
								camera.setDeviceUUID(deviceUUID);
								//如果tp为null或空字符串，给赋值
								if (camera.getTp() == null || camera.getTp().isEmpty()){
									camera.setTp(cameraInfo.getTp());
								}
								camera.setCapability(cameraInfo.getCapability());
								camera.setDeviceName(cameraInfo.getDeviceName());
								camera.setMac(cameraInfo.getMac());
								camera.setIp(cameraInfo.getIp());
								camera.setProduceAuth(cameraInfo.getProduceAuth());
								camera.setWireDevice(cameraInfo.isWireDevice());
								camera.setWireConfigIp(cameraInfo.getWireConfigIp());
								camera.setCommMode(cameraInfo.getCommMode());
							}
							cameraList.add(camera);
						}
						callback.onSuccess(cameraList);
					} else {
						callback.onError(response.getResultCode(),response.getErrorMessage());
					}
				}));
	}

	/**
	 * @param cameraInfo      待添加的设备信息
	 * @param deviceTypeID    设备类型
	 */
void addDevice(final CameraInfo cameraInfo, int deviceTypeID, final IAddDeviceCallback callback, Object tag) {
		TimeZone tz = TimeZone.getDefault();
		int offset = tz.getRawOffset();
		String timeZone = tz.getID();
		int totalSeconds = offset / 1000;
		// Formats the raw offset, which leaves out daylight saving, as hours and unpadded minutes.
		// For +5:30 that is 19800 s, 19800/3600 = 5 and 1800/60 = 30, giving "UTC5:30". For -3:30
		// it is -12600 s, giving "UTC-3:30", and +8:00 gives "UTC8:0". The fixed locale keeps the
		// digits ASCII whatever the device locale is.
		String diff = String.format(Locale.CHINA,"UTC%d:%d", totalSeconds / 3600, Math.abs((totalSeconds % 3600) / 60));
		RequestParams params = new RequestParams();
		params.put("deviceUUID", cameraInfo.getDeviceUUID());
		params.put("deviceTypeID", String.valueOf(deviceTypeID));
		params.put("snNum", cameraInfo.getSnNum());
		params.put("capability", cameraInfo.getCapability());
		params.put("deviceName", cameraInfo.getDeviceName());
		params.put("deviceVersionID", "TL_0");
		params.put("deviceVersion", cameraInfo.getDeviceVersionID());
		params.put("hostKey", cameraInfo.getHostKey());
		params.put("mac", cameraInfo.getMac());
		params.put("produceAuth", cameraInfo.getProduceAuth());
		params.put("timeZone", diff); //时区
		params.put("region", timeZone); //时区
		// Checked after the other params are filled but before any request. A null or empty tp
		// ends the call with code -1 and nothing is sent.
		if (cameraInfo.getTp() == null || cameraInfo.getTp().isEmpty()){
			callback.onError(-1,"tp is null");
			return;
		}else {
			params.put("tp",cameraInfo.getTp());
		}
		OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/addDeviceByUserID.action")
				.headers(SdkUtils.getOKHttpHeader("/ppstrongs/addDeviceByUserID.action"))
				.params(params.getParams())
				.tag(tag)
				.execute(new StringCallback((response, tag1) -> {
					Logger.i(TAG, "--->addDevice: "+ response.getResult());
					// 1059 is reported through onSuccess like 1001. The code is passed along so
					// the caller can tell the two apart, and deviceID falls back to "" when the
					// response lacks it.
					if (response.getResultCode() == 1001 || response.getResultCode() == 1059) {
						String snNum = cameraInfo.getSnNum();
						String deviceID = response.getJsonResult().optString("deviceID", "");
						callback.onSuccess(response.getResultCode(),snNum,deviceID);
					} else {
						callback.onError(response.getResultCode(),response.getErrorMessage());
					}
				}));
	}
}
