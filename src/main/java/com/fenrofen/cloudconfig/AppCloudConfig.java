/*
 * Gson model of the app's cloud configuration in four sections, app, user, device and layout, each
 * a nested class whose fields map to numbered JSON keys. CloudConfigLoader parses several copies
 * (bundled default, cached, IoT) and overlays them with copyNonNullFields. That method finds a
 * section's class by matching the field name to the nested class name, ignoring case, and treats
 * boxed scalars, List and HashMap as leaves. So values are boxed or reference types, and a null
 * marks an absent value that is never copied over a default.
 */
package com.fenrofen.cloudconfig;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 云端配置数据
 */
@Keep
public class AppCloudConfig {
	/**
	 * Renaming one of these fields or its class breaks the case-insensitive name match in
	 * copyNonNullFields, and a non-null source section would then stop merging into a present
	 * default section.
	 */
	public App app;
	public User user;
	public Device device;
	public Layout layout;

	/**
	 * Fields are matched to config JSON by the numeric keys in @SerializedName; the Java name is not
	 * the lookup key.
	 */
	public class App{
		@SerializedName("300")
		public String manufacturerID;// 厂商ID
		/**
		 * Flags are Integer rather than int, so an absent key stays null and the merge keeps the
		 * default value.
		 */
		@SerializedName("301")
		public Integer isOpendebug; // 是否打开 debug 日志输入
		@SerializedName("303")
		public Integer isOpenBugly; //是否打开 bugly 日志收集
		/**
		 * A non-leaf field like this is merged field by field only when the default already holds
		 * an object; otherwise the source object is assigned whole.
		 */
		@SerializedName("304")
		public PushInfo pushInfo;
		@SerializedName("305")
		public String pushConfig;
		@SerializedName("308")
		public IotConnectInfo iotConnectInfo;
		@SerializedName("306")
		public Integer supportLanguage;
		@SerializedName("309")
		public Integer isOpenAppUpdate;
		@SerializedName("310")
		public Integer appScore;
		@SerializedName("311")
		public String appOnlineTime;
		@SerializedName("312")
		public Integer isOpenBuriedPoint; //是否支持埋点
		@SerializedName("307")
		public TranslateMode translateMode;
		@SerializedName("318")
		public Integer version;
		@SerializedName("319")
		public IssueMode issueMode;
		@SerializedName("314")
		public String manufacturerWebsite;
		@SerializedName("315")
		public String manufacturerEmail;
		@SerializedName("316")
		public String manufacturerMobile;
		@SerializedName("317")
		public String manufacturerName;

		public class PushInfo {
			public String id;
			public String push;
		}

		public class IotConnectInfo{
			/**
			 * Mqtt has no @SerializedName, so it is read under its own field name, unlike mqttAws.
			 */
			public Mqtt mqtt;

			@SerializedName("mqtt_aws")
			public MqttAws mqttAws;

			public Integer iotVersion;

			public class Mqtt{
				public String host;
				public String region;
				public String crtUrls;
				public Integer port;
				public String protocol;
				public String clientId;
				public String deviceSecret;
				public Integer keepalive;
				public String subTopic;
				public String dn;
				public String iotToken;
				public String iotId;
				public String pk;
			}

			public class MqttAws{
				public String host;
				/**
				 * Here port is a String, while Mqtt.port is an Integer.
				 */
				public String port;
				public String clientId;
				public String cognitoRegion;
				public String cognitoPoolId;
				public String subTopic;
				public String iotPolicyName;
			}
		}

		public class TranslateMode{
			/**
			 * A HashMap is a leaf for the merge, so a non-null source map replaces the default map
			 * whole, with no per-key merge. For example, if the default has keys en and zh and the
			 * cache has only en, the result has only en.
			 */
			public HashMap<String, TranslateUrl> translate;
			public Integer version;

			public class TranslateUrl{
				public String andriod;
				public String ios;
			}
		}
		public class IssueMode{
			/**
			 * Replaced whole in the merge, like translate.
			 */
			public HashMap<String, Issue> issue;

			public Integer version;

			public class Issue{
				public String issueUrl;

			}

		}

	}

	public class User{
		/**
		 * User fields use keys 1 to 7, apart from the 300s of App, the 900s of Device and the 600s
		 * of Layout.
		 */
		@SerializedName("1")
		public String userID;
		@SerializedName("2")
		public String userToken;
		@SerializedName("3")
		public String userNickName;
		@SerializedName("4")
		public String userAvatar;
		@SerializedName("5")
		public String userAccount;
		@SerializedName("6")
		public String userCountry;
		@SerializedName("7")
		public Integer userLoginType;

	}

	public class Device{
		@SerializedName("900")
		public Integer soundDetectionEnable;
		@SerializedName("901")
		public Integer geofenceEnable;
		@SerializedName("902")
		public Integer wirelessBellEnable;
		@SerializedName("903")
		public Integer mechanicalBellEnable;
		@SerializedName("904")
		public Integer playbackEnable;
		@SerializedName("905")
		public Integer cloudStorageEnable;
		@SerializedName("906")
		public Integer chromeCastEnable;
		@SerializedName("907")
		public Integer echoShowEnable;
		@SerializedName("908")
		public Integer twelveHourEnable;
		/** Whether custom AI has left its beta (ConfigUtils.isCustomAiReleased); no number key is known, so it is read under its own name. */
		public Integer customAiReleased;
		@SerializedName("909")
		public List<MqttIotStatus> aliMqttIotStatus = new ArrayList<>();
		@SerializedName("910")
		public List<MqttIotStatus> awsIotStatus = new ArrayList<>();
		@SerializedName("911")
		public List<MqttIotStatus> ourMqttIotStatus = new ArrayList<>();

		public class MqttIotStatus{
			public Integer status;
			public String time;
		}

		public class DeviceSwitchStatus {
			public Integer show;
			public Integer tp;
		}
	}

	public class Layout{
		@SerializedName("605")
		public Integer isShowFourVideos;
		@SerializedName("631")
		public Integer addNewDeviceSupportList;
		@SerializedName("632")
		public List<DeviceListTypeALL> deviceListTypeALL=new ArrayList<>();
		@SerializedName("608")
		public Integer addDeviceSupportList;
		@SerializedName("609")
		public Integer addDeviceIsNeedVoicePrompt;
		@SerializedName("613")
		public Integer isShowbuyCloudStorageBtn;
		@SerializedName("614")
		public Integer isShowCloudStorageActivationCodeBtn;
		@SerializedName("619")
		public Integer isShowHelpDoc;
		@SerializedName("620")
		public Integer isShowProblemFeedback;
		@SerializedName("621")
		public Integer isShowAboutUs;
		@SerializedName("624")
		public Integer isShowDialogWithReceiveMsg;
		@SerializedName("625")
		public Integer isOpenTelephoneRing;
		@SerializedName("626")
		public Integer isShowWriteOff;//账号注销
		@SerializedName("629")
		public Integer mainLayoutType;
		@SerializedName("630")
		public Integer isSupportCustomerService;

		/**
		 * Unlike deviceListTypeALL, this list has no initializer, so code reading it must allow
		 * null.
		 */
		@SerializedName("633")
		public List<AllDeviceSwitch> allDeviceSwitch; // 全局开关

		public class DeviceListTypeALL{
			public String en;
			public String zh;
			/**
			 * With no annotation here, the JSON keys are the field names as written, including
			 * category_code.
			 */
			public List<String> category_code = new ArrayList<>();
			public List<String> tp_ignore = new ArrayList<>();
			public List<String> tp = new ArrayList<>();


		}

		public class AllDeviceSwitch {
			public String type;
			public String dp;
			public String name;
		}

		public class MinePageImgList{
			@SerializedName("img_me_pic_video")
			public String photoIcon;
			@SerializedName("img_me_device_share")
			public String deviceShareIcon;
			@SerializedName("img_me_device_setting")
			public String settingIcon;
			@SerializedName("img_me_faq")
			public String helpDocIcon;
			@SerializedName("img_me_help")
			public String onlineHelpIcon;
			@SerializedName("img_me_version")
			public String versionIcon;
		}

		public class MsgListImg{
			@SerializedName("img_msg_alert_message")
			public String alarmMsgIcon;
			@SerializedName("img_msg_share_message")
			public String historyShareIcon;
			@SerializedName("img_msg_system_message")
			public String systemMsgIcon;
		}

		@SerializedName("634")
		public List<DeviceUrl> deviceUrls; // 按 category_code 对应的 web 页面地址

		public class DeviceUrl {
			public String url;
			public String category_code;
		}
	}

}
