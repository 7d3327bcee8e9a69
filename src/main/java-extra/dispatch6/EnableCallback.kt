package dispatch6

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import androidx.activity.OnBackPressedDispatcherOwner as BackPressedOwner
import io.flutter.plugin.platform.PlatformPlugin
import app.restore.ClipboardContentFormat
import app.restore.TaggedCallback
import app.dispatch6.ActionDispatcher as BasicMessage
import app.dispatch7.CallbackDispatcher
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import io.flutter.plugin.platform.OooO0O0_2
import methodchannel.MethodHandler
import platformbridge.PlatformHandler
import sensitivity.ContentSensitivityHandler
import app.callback11.SettingsHelper as ChannelUtils
import app.AppSession
import com.dormelin.weeye.view.activity.baby.BabyInfoActivity

/**
 * The parts of `EnableCallback` (src/main/java) that no file of the program constructs or calls:
 * the Flutter platform and sensitive-content channel handler (kind 28 and its else branch; only
 * the Flutter engine copies would call it as a MethodHandler) and the avatar upload answer of
 * onSuccess(String) for a BabyInfoActivity target, which no constructor call hands in: kept here,
 * outside the build. Same fields and selector as the class in src/main/java.
 */
class EnableCallback(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : MethodHandler {

  override fun onMethodCall(
    methodCall: BasicMessage,
    result: TaggedCallback,
  ) {
    when (kind) {
      28 -> {
        val invoker = target as PlayerHolder
        // With a null channel the call gets no reply of any kind.
        if ((invoker.channel as PlatformHandler?) != null) {
          val method = methodCall.target as String
          val arg = methodCall.payload
          try {
            when (method) {
              "SystemNavigator.setFrameworkHandlesBack" -> {
                // The argument must be a Boolean. Any other type throws ClassCastException, which
                // is not caught here.
                val handlesBack = arg as Boolean
                val backHandler = ((invoker.channel as PlatformHandler).plugin as PlatformPlugin).OooO0OO
                if (backHandler != null) {
                  backHandler.setFrameworkHandlesBack(handlesBack)
                }
                result.onResult(null)
              }

              "Share.invoke" -> {
                val text = arg as String?
                val plugin = (invoker.channel as PlatformHandler).plugin as PlatformPlugin
                val shareIntent = Intent()
                shareIntent.action = "android.intent.action.SEND"
                shareIntent.type = "text/plain"
                shareIntent.putExtra("android.intent.extra.TEXT", text)
                plugin.activity.startActivity(Intent.createChooser(shareIntent, null))
                result.onResult(null)
              }

              "SystemNavigator.pop" -> {
                val plugin = (invoker.channel as PlatformHandler).plugin as PlatformPlugin
                val backHandler = plugin.OooO0OO
                // When a back handler exists and reports pop enabled, nothing is popped here and
                // only success is sent. Otherwise the back dispatcher is used if the activity owns
                // one, else the activity finishes.
                if (backHandler == null || !backHandler.popEnabled()) {
                  val activity = plugin.activity
                  if (activity is BackPressedOwner) {
                    activity.onBackPressedDispatcher.onBackPressed()
                  } else {
                    activity.finish()
                  }
                }
                result.onResult(null)
              }

              "Clipboard.setData" -> {
                val text = (arg as JSONObject).getString("text")
                val plugin = (invoker.channel as PlatformHandler).plugin as PlatformPlugin
                val clipboard = plugin.activity.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("text label?", text))
                result.onResult(null)
              }

              "SystemChrome.setSystemUIChangeListener" -> {
                val plugin = (invoker.channel as PlatformHandler).plugin as PlatformPlugin
                val decorView = plugin.activity.window.decorView
                decorView.setOnSystemUiVisibilityChangeListener(
                  io.flutter.plugin.platform
                    .OooO0OO_2(plugin, decorView),
                )
                result.onResult(null)
              }

              "SystemChrome.setApplicationSwitcherDescription" -> {
                try {
                  val description = arg as JSONObject
                  var color = description.getInt("primaryColor")
                  if (color != 0) {
                    // This forces the alpha byte to 0xFF so the colour is opaque, e.g. 0x336699
                    // becomes 0xFF336699. A colour of 0 is left as 0.
                    color = color or -0x1000000
                  }
                  val label = description.getString("label")
                  val activity = ((invoker.channel as PlatformHandler).plugin as PlatformPlugin).activity
                  // Below API 28 the description uses this constructor. From 28 on it comes from
                  // OooO0O0_2.OooO00o with the same colour and label.
                  if (Build.VERSION.SDK_INT < 28) {
                    activity.setTaskDescription(
                      ActivityManager.TaskDescription(label, null, color),
                    )
                  } else {
                    activity.setTaskDescription(OooO0O0_2.OooO00o(color, label))
                  }
                  result.onResult(null)
                } catch (e: JSONException) {
                  result.onError("error", e.message, null)
                }
              }

              "HapticFeedback.vibrate" -> {
                try {
                  // An unknown name surfaces as NoSuchFieldException and is answered with an error
                  // reply.
                  val type = ChannelUtils.hapticTypeFromName(arg as String?)
                  (invoker.channel as PlatformHandler).performHapticFeedback(type)
                  result.onResult(null)
                } catch (e: NoSuchFieldException) {
                  result.onError("error", e.message, null)
                }
              }

              "SystemSound.play" -> {
                try {
                  val type = ChannelUtils.soundTypeFromName(arg as String?)
                  val plugin = (invoker.channel as PlatformHandler).plugin as PlatformPlugin
                  // Only type 1 plays a sound. Other recognised types still get a success reply.
                  if (type == 1) {
                    plugin.activity.window.decorView.playSoundEffect(0)
                  }
                  result.onResult(null)
                } catch (e: NoSuchFieldException) {
                  result.onError("error", e.message, null)
                }
              }

              "SystemChrome.restoreSystemUIOverlays" -> {
                ((invoker.channel as PlatformHandler).plugin as PlatformPlugin).updateSystemUiOverlays()
                result.onResult(null)
              }

              "Clipboard.hasStrings" -> {
                var hasClipboardText = false
                val clipboard = ((invoker.channel as PlatformHandler).plugin as PlatformPlugin).activity
                  .getSystemService("clipboard") as ClipboardManager
                if (clipboard.hasPrimaryClip()) {
                  val primaryClipDescription = clipboard.primaryClipDescription
                  if (primaryClipDescription != null) {
                    hasClipboardText = primaryClipDescription.hasMimeType("text/*")
                  }
                }
                val json = JSONObject()
                json.put("value", hasClipboardText)
                result.onResult(json)
              }

              "SystemChrome.setEnabledSystemUIMode" -> {
                try {
                  val mode = PlayerHolder.systemUiModeFrom(arg as String?, invoker)
                  (invoker.channel as PlatformHandler).setSystemUiMode(mode)
                  result.onResult(null)
                } catch (e: JSONException) {
                  result.onError("error", e.message, null)
                } catch (e: NoSuchFieldException) {
                  result.onError("error", e.message, null)
                }
              }

              "SystemChrome.setSystemUIOverlayStyle" -> {
                try {
                  val style = PlayerHolder.systemUiStyleFrom(invoker, arg as JSONObject?)
                  ((invoker.channel as PlatformHandler).plugin as PlatformPlugin).OooO00o(style)
                  result.onResult(null)
                } catch (e: JSONException) {
                  result.onError("error", e.message, null)
                } catch (e: NoSuchFieldException) {
                  result.onError("error", e.message, null)
                }
              }

              "Clipboard.getData" -> {
                val formatName = arg as String?
                val clipboardFormat: ClipboardContentFormat?
                if (formatName != null) {
                  clipboardFormat =
                    try {
                      ClipboardContentFormat.ofMimeType(formatName)
                    } catch (e: NoSuchFieldException) {
                      result.onError("error", "No such clipboard content format: " + formatName, null)
                      return
                    }
                } else {
                  clipboardFormat = null
                }
                val copiedText = (invoker.channel as PlatformHandler).readClipboardText(clipboardFormat)
                // The reply is {"text": ...}, or null when nothing could be read.
                if (copiedText != null) {
                  val json = JSONObject()
                  json.put("text", copiedText)
                  result.onResult(json)
                } else {
                  result.onResult(null)
                }
              }

              "SystemChrome.setEnabledSystemUIOverlays" -> {
                try {
                  val overlays = PlayerHolder.overlaysFrom(invoker, arg as JSONArray?)
                  (invoker.channel as PlatformHandler).updateSystemUiFlags(overlays)
                  result.onResult(null)
                } catch (e: JSONException) {
                  result.onError("error", e.message, null)
                } catch (e: NoSuchFieldException) {
                  result.onError("error", e.message, null)
                }
              }

              "SystemChrome.setPreferredOrientations" -> {
                try {
                  val orientation = PlayerHolder.orientationFrom(invoker, arg as JSONArray?)
                  ((invoker.channel as PlatformHandler).plugin as PlatformPlugin).activity.requestedOrientation = orientation
                  result.onResult(null)
                } catch (e: JSONException) {
                  result.onError("error", e.message, null)
                } catch (e: NoSuchFieldException) {
                  result.onError("error", e.message, null)
                }
              }

              else -> {
                // Method names not listed above get notImplemented.
                result.onDone()
              }
            }
          } catch (e: JSONException) {
            // This handles JSON failures from branches without their own catch, such as a missing
            // "text" key in Clipboard.setData.
            result.onError("error", "JSON error: " + e.message, null)
          }
        }
      }

      else -> {
        val dispatcher = target as CallbackDispatcher
        val sensitivityHandler = dispatcher.target as ContentSensitivityHandler?
        var index = 1
        // With no sensitivity handler the call gets no reply.
        if (sensitivityHandler != null) {
          when (methodCall.target as String) {
            "SensitiveContent.getContentSensitivity" -> {
              try {
                val sensitivity = sensitivityHandler.getContentSensitivity()
                index =
                  when (sensitivity) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    else -> 3
                  }
                result.onResult(index)
              } catch (e: IllegalStateException) {
                result.onError("error", e.message, null)
              } catch (e: IllegalArgumentException) {
                result.onError("error", e.message, null)
              }
            }

            "SensitiveContent.setContentSensitivity" -> {
              // The argument is cast outside the try, so a non-Int argument is not turned into an
              // error reply.
              val sensitivityIndex = methodCall.payload as Int
              try {
                val handler = dispatcher.target as ContentSensitivityHandler
                index =
                  when (sensitivityIndex) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    else ->
                      throw IllegalArgumentException(
                        androidx.camera.camera2.internal.o00O0O_2.OooO0OO(
                          sensitivityIndex,
                          "contentSensitivityIndex ",
                          " not known to the SensitiveContentChannel.",
                        ),
                      )
                  }
                handler.setContentSensitivity(index)
                result.onResult(null)
              } catch (e: IllegalStateException) {
                result.onError("error", e.message, null)
              } catch (e: IllegalArgumentException) {
                result.onError("error", e.message, null)
              }
            }

            "SensitiveContent.isSupported" -> {
              // On API 35 and above this reply is true, because index still holds its starting
              // value of 1 in this branch. Below API 35 the reply is always false.
              result.onResult(if (Build.VERSION.SDK_INT < 35) false else index != 0)
            }

            else -> result.onDone()
          }
        }
      }
    }
  }

  fun onSuccess(obj: String?) {
    when (kind) {
      else -> {
        val url = obj
        // Playback progress is stopped even when the activity is already destroyed. Only the
        // avatar update is skipped then.
        AppSession.getInstance().stopPlaybackProgress()
        val activity = target as BabyInfoActivity
        if (!activity.isDestroyed) {
          BabyInfoActivity.updateAvatar(activity, url)
        }
      }
    }
  }
}
