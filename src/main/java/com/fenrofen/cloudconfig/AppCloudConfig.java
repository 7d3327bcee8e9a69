package com.fenrofen.cloudconfig;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import annotation.ConfigKey;

/**
 * 云端配置数据
 */
@Keep
public class AppCloudConfig {
	/**
	 * Each top-level field name must match, ignoring case, the name of its inner class, because
	 * copyNonNullFields merges sections by that match.
	 */
	public App app;
	public User user;
	public Device device;
	public Layout layout;

	/**
	 * Fields are matched to config JSON by the numeric keys in ConfigKey; the Java name is not the
	 * lookup key.
	 */
	public class App{
		@ConfigKey("300")
		public String manufacturerID;// 厂商ID
		@ConfigKey("301")
		public Integer isOpendebug; // 是否打开 debug 日志输入
		@ConfigKey("303")
		public Integer isOpenBugly; //是否打开 bugly 日志收集
		@ConfigKey("304")
		public PushInfo pushInfo;
		@ConfigKey("305")
		public String pushConfig;
		@ConfigKey("308")
		public IotConnectInfo iotConnectInfo;
		/**
		 * Keys do not follow field order here (306 after 308); keep each key as it is, since the
		 * number, not the position, binds the field.
		 */
		@ConfigKey("306")
		public Integer supportLanguage;
		@ConfigKey("309")
		public Integer isOpenAppUpdate;
		@ConfigKey("310")
		public Integer appScore;
		@ConfigKey("311")
		public String appOnlineTime;
		@ConfigKey("312")
		public Integer isOpenBuriedPoint; //是否支持埋点
		@ConfigKey("307")
		public TranslateMode translateMode;
		@ConfigKey("318")
		public Integer version;
		@ConfigKey("319")
		public IssueMode issueMode;
		@ConfigKey("314")
		public String manufacturerWebsite;
		@ConfigKey("315")
		public String manufacturerEmail;
		@ConfigKey("316")
		public String manufacturerMobile;
		@ConfigKey("317")
		public String manufacturerName;

		public class PushInfo {
			public String id;
			public String push;
		}

		public class IotConnectInfo{
			/**
			 * Mqtt has no ConfigKey, so it is read under its own field name, unlike mqttAws.
			 */
			public Mqtt mqtt;

			@ConfigKey("mqtt_aws")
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
				 * Port is a String here while Mqtt.port is an Integer; the two sections are parsed
				 * separately.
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
			 * Map from a caller-chosen key to per-platform URLs; the "andriod" spelling is the
			 * JSON field name and must stay as is.
			 */
			public HashMap<String, TranslateUrl> translate;
			public Integer version;

			public class TranslateUrl{
				public String andriod;
				public String ios;
			}
		}
		public class IssueMode{
			public HashMap<String, Issue> issue;

			public Integer version;

			public class Issue{
				public String issueUrl;

			}

		}

	}

	public class User{
		@ConfigKey("1")
		public String userID;
		@ConfigKey("2")
		public String userToken;
		@ConfigKey("3")
		public String userNickName;
		@ConfigKey("4")
		public String userAvatar;
		@ConfigKey("5")
		public String userAccount;
		@ConfigKey("6")
		public String userCountry;
		@ConfigKey("7")
		public Integer userLoginType;

	}

	public class Device{
		@ConfigKey("900")
		public Integer soundDetectionEnable;
		@ConfigKey("901")
		public Integer geofenceEnable;
		@ConfigKey("902")
		public Integer wirelessBellEnable;
		@ConfigKey("903")
		public Integer mechanicalBellEnable;
		@ConfigKey("904")
		public Integer playbackEnable;
		@ConfigKey("905")
		public Integer cloudStorageEnable;
		@ConfigKey("906")
		public Integer chromeCastEnable;
		@ConfigKey("907")
		public Integer echoShowEnable;
		@ConfigKey("908")
		public Integer twelveHourEnable;
		@ConfigKey("909")
		public List<MqttIotStatus> aliMqttIotStatus = new ArrayList<>();
		@ConfigKey("910")
		public List<MqttIotStatus> awsIotStatus = new ArrayList<>();
		@ConfigKey("911")
		public List<MqttIotStatus> ourMqttIotStatus = new ArrayList<>();

		public class MqttIotStatus{
			public Integer status;
			public String time;
		}

		/**
		 * Declared here but not referenced by any field of Device.
		 */
		public class DeviceSwitchStatus {
			public Integer show;
			public Integer tp;
		}
	}

	public class Layout{
		@ConfigKey("605")
		public Integer isShowFourVideos;
		@ConfigKey("631")
		public Integer addNewDeviceSupportList;
		@ConfigKey("632")
		public List<DeviceListTypeALL> deviceListTypeALL=new ArrayList<>();
		@ConfigKey("608")
		public Integer addDeviceSupportList;
		@ConfigKey("609")
		public Integer addDeviceIsNeedVoicePrompt;
		@ConfigKey("613")
		public Integer isShowbuyCloudStorageBtn;
		@ConfigKey("614")
		public Integer isShowCloudStorageActivationCodeBtn;
		@ConfigKey("619")
		public Integer isShowHelpDoc;
		@ConfigKey("620")
		public Integer isShowProblemFeedback;
		@ConfigKey("621")
		public Integer isShowAboutUs;
		@ConfigKey("624")
		public Integer isShowDialogWithReceiveMsg;
		@ConfigKey("625")
		public Integer isOpenTelephoneRing;
		@ConfigKey("626")
		public Integer isShowWriteOff;//账号注销
		@ConfigKey("629")
		public Integer mainLayoutType;
		@ConfigKey("630")
		public Integer isSupportCustomerService;

		@ConfigKey("633")
		public List<AllDeviceSwitch> allDeviceSwitch; // 全局开关

		public class DeviceListTypeALL{
			public String en;
			public String zh;
			public List<String> category_code = new ArrayList<>();
			public List<String> tp_ignore = new ArrayList<>();
			public List<String> tp = new ArrayList<>();


		}

		public class AllDeviceSwitch {
			public String type;
			public String dp;
			public String name;
		}

		/**
		 * Has no matching field in Layout, so these icon keys are never filled or merged through
		 * Layout.
		 */
		public class MinePageImgList{
			@ConfigKey("img_me_pic_video")
			public String photoIcon;
			@ConfigKey("img_me_device_share")
			public String deviceShareIcon;
			@ConfigKey("img_me_device_setting")
			public String settingIcon;
			@ConfigKey("img_me_faq")
			public String helpDocIcon;
			@ConfigKey("img_me_help")
			public String onlineHelpIcon;
			@ConfigKey("img_me_version")
			public String versionIcon;
		}

		public class MsgListImg{
			@ConfigKey("img_msg_alert_message")
			public String alarmMsgIcon;
			@ConfigKey("img_msg_share_message")
			public String historyShareIcon;
			@ConfigKey("img_msg_system_message")
			public String systemMsgIcon;
		}

		@ConfigKey("634")
		public List<DeviceUrl> deviceUrls; // 按 category_code 对应的 web 页面地址

		public class DeviceUrl {
			public String url;
			public String category_code;
		}
	}

}
