package app.dispatch6

import android.os.Bundle
import android.view.View
import androidx.core.view.InputState
import androidx.core.view.ViewCompat
import app.zaldavo.CallbackRouter
import app.channels.ClientConfig
import app.channels.EditingStateParser
import app.restore.TaggedCallback
import app.methodchannel.MethodHandler
import app.processtext.TextActionHandler
import io.flutter.plugin.editing.TextInputMethodHandler
import io.flutter.plugin.editing.TextInputPlugin
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Second copy (outside the build): ChimeRingCallback's Flutter channel handler (kinds 26, 27 and the
 * text-input default), which only the Flutter channel constructor of app.dispatch6.ActionDispatcher
 * builds and which is written against Flutter engine internals that the tree lacks; moved unchanged
 * from src/main/java/app/dispatch6/ChimeRingCallback.kt.
 */
class ChimeRingCallback(
    @JvmField val target: Any,
    private val kind: Int
) : MethodHandler {

    /**
     * `kind` 26 serves localization calls, 27 serves process-text calls, and every other value
     * serves text-input calls. Recognized methods answer through onResult or onError, and
     * unrecognized names answer with onDone.
     */
    override fun handleChannelMethodCall(
        call: ActionDispatcher,
        result: TaggedCallback
    ) {
        when (this.kind) {
            26 -> {
                val channel: ActionDispatcher = this.target as ActionDispatcher
                val router = channel.payload
                // When the router is null, `result` is never answered for this call.
                if ((router as CallbackRouter?) != null) {
                    val method3: String = call.target as String
                    val args3 = call.payload
                    if ("Localization.getStringResource" == method3) {
                        val arguments = args3 as JSONObject

                        try {
                            val key = arguments.getString("key")
                            // "locale" is optional and becomes null when absent. A missing "key"
                            // throws JSONException, which is answered as an error.
                            val localeJson = if (arguments.has("locale")) {
                                arguments.getString("locale")
                            } else {
                                null
                            }
                            result.onResult(
                                (channel.payload as CallbackRouter).getLocalizedString(
                                    key,
                                    localeJson
                                )
                            )
                        } catch (exception6: JSONException) {
                            result.onError("error", exception6.message, null)
                        }
                    } else {
                        result.onDone()
                    }
                }
            }

            27 -> {
                val channel = this.target as ProcessTextChannel
                val textActionHandler: TextActionHandler? = channel.payload as TextActionHandler?
                if (textActionHandler != null) {
                    val method2 = call.target as String
                    val argument = call.payload
                    when (method2) {
                        "ProcessText.queryTextActions" -> try {
                            result.onResult(textActionHandler.queryTextActions())
                        } catch (exception4: IllegalStateException) {
                            result.onError("error", exception4.message, null)
                        }

                        "ProcessText.processTextAction" -> try {
                            // Arguments are read by position as [action, text, readOnly]. Only
                            // IllegalStateException is turned into an error reply here.
                            val args2 = argument as ArrayList<*>
                            val action = args2[0] as String
                            val processTextInput: String = args2[1] as String
                            val isReadOnly = args2[2] as Boolean
                            // `result` is handed over, so the handler answers this call, not this
                            // branch.
                            textActionHandler.processTextAction(
                                action,
                                processTextInput,
                                isReadOnly,
                                result
                            )
                        } catch (exception5: IllegalStateException) {
                            result.onError("error", exception5.message, null)
                        }

                        else ->
                            result.onDone()
                    }
                }
            }

            else -> {
                val channel: ActionDispatcher = this.target as ActionDispatcher
                val inputHandler = channel.payload as TextInputMethodHandler?
                if (inputHandler != null) {
                    val method: String = call.target as String
                    val args = call.payload
                    when (method) {
                        "TextInput.setClient" -> try {
                            // Arguments are [clientId, configObject]. Both JSONException and the
                            // NoSuchFieldException thrown by ClientConfig.parse are answered as
                            // errors.
                            val argumentList = args as JSONArray
                            val id = argumentList.getInt(0)
                            val clientConfig = argumentList.getJSONObject(1)
                            inputHandler.setClient(
                                id,
                                ClientConfig.parse(
                                    clientConfig
                                )
                            )
                            result.onResult(null)
                        } catch (exception: JSONException) {
                            result.onError("error", exception.message, null)
                        } catch (exception: NoSuchFieldException) {
                            result.onError("error", exception.message, null)
                        }

                        "TextInput.setEditingState" -> try {
                            val argumentMap = args as JSONObject
                            val editingState = EditingStateParser.parse(argumentMap)
                            inputHandler.setEditingState(editingState)
                            result.onResult(null)
                        } catch (exception: JSONException) {
                            result.onError("error", exception.message, null)
                        }

                        "TextInput.show" -> {
                            val plugin = inputHandler.plugin as TextInputPlugin
                            val textInputManager =
                                plugin.mImm
                            val view = plugin.mView
                            val clientConfig2 = plugin.configuration
                            // input type 11 means no soft keyboard is wanted
                            if (clientConfig2 != null
                                && clientConfig2.inputType.type == 11
                            ) {
                                plugin.notifyViewExited()
                                textInputManager.hideSoftInputFromWindow(
                                    view.applicationWindowToken,
                                    0
                                )
                            } else {
                                // The view takes focus before showSoftInput because the input
                                // method serves the focused view.
                                view.requestFocus()
                                textInputManager.showSoftInput(view, 0)
                            }
                            result.onResult(null)
                        }

                        "TextInput.hide" -> {
                            val plugin =
                                inputHandler.plugin as TextInputPlugin
                            // Type 4 is the target set for a platform view without a virtual
                            // display. For that target only notifyViewExited runs, and the
                            // keyboard is not hidden from here.
                            if (plugin.inputTarget.type == 4) {
                                plugin.notifyViewExited()
                            } else {
                                val targetView: View = plugin.mView
                                plugin.notifyViewExited()
                                plugin.mImm.hideSoftInputFromWindow(
                                    targetView.applicationWindowToken,
                                    0
                                )
                            }
                            result.onResult(null)
                        }

                        "TextInput.clearClient" -> {
                            val plugin =
                                inputHandler.plugin as TextInputPlugin
                            val view2 = plugin.mView
                            // Type 3 is the virtual-display platform view target, and clearing is
                            // skipped while it is active. Otherwise the listener is detached
                            // first, then config, autofill, target and client rect are reset so
                            // later edits are not reported for the old client.
                            if (plugin.inputTarget.type != 3) {
                                plugin.mEditable.removeEditingStateListener(plugin)
                                plugin.notifyViewExited()
                                plugin.configuration = null
                                plugin.updateAutofillConfigurationIfNeeded(null)
                                // Resets the target to InputState(1, 0, false), the state used
                                // when no client is attached.
                                plugin.inputTarget = InputState(1, 0, false)
                                plugin.lastClientRect = null
                                // Input is restarted only while the keyboard is not showing.
                                val insets = ViewCompat.getRootWindowInsets(view2)
                                // 8 is the IME insets type
                                if (insets != null && !insets.isVisible(8)) {
                                    plugin.mImm.restartInput(
                                        view2
                                    )
                                }
                            }
                            result.onResult(null)
                        }

                        "TextInput.setPlatformViewClient" -> try {
                            val accessibilityMap = args as JSONObject
                            val platformViewId: Int =
                                accessibilityMap.getInt("platformViewId")
                            // "platformViewId" is required and throws when absent.
                            // "usesVirtualDisplay" defaults to false.
                            val usesVirtualDisplay = accessibilityMap.optBoolean("usesVirtualDisplay", false)
                            val plugin =
                                inputHandler.plugin as TextInputPlugin
                            val targetView = plugin.mView
                            // With a virtual display the view takes focus, becomes target type 3
                            // and has input restarted. The pending-restart flag is then cleared
                            // because that restart just happened. Without one, the target becomes
                            // type 4 and the last input connection is dropped.
                            if (usesVirtualDisplay) {
                                targetView.requestFocus()
                                plugin.inputTarget = InputState(3, platformViewId, false)
                                plugin.mImm.restartInput(targetView)
                                plugin.mRestartInputPending = false
                            } else {
                                plugin.inputTarget = InputState(4, platformViewId, false)
                                plugin.lastInputConnection = null
                            }
                            result.onResult(null)
                        } catch (exception2: JSONException) {
                            result.onError("error", exception2.message, null)
                        }

                        "TextInput.requestAutofill" -> {
                            TextInputPlugin.requestAutofill(
                                inputHandler.plugin as TextInputPlugin
                            )
                            result.onResult(null)
                        }

                        "TextInput.finishAutofillContext" -> {
                            // The argument must be a Boolean. Any other type throws
                            // ClassCastException, which is not caught here.
                            inputHandler.finishAutofillContext(args as Boolean)
                            result.onResult(null)
                        }

                        "TextInput.setEditableSizeAndTransform" -> try {
                            val map3 = args as JSONObject
                            val width = map3.getDouble("width")
                            val height = map3.getDouble("height")
                            val list = map3.getJSONArray("transform")
                            // The transform is a 4x4 matrix of 16 doubles. An array with fewer
                            // than 16 entries throws JSONException at the first missing index,
                            // which is answered as an error.
                            val transform = DoubleArray(16)
                            var index = 0
                            while (index < 16) {
                                transform[index] = list.getDouble(index)
                                index += 1
                            }
                            inputHandler.setEditableSizeAndTransform(width, height, transform)
                            result.onResult(null)
                        } catch (exception3: JSONException) {
                            result.onError("error", exception3.message, null)
                        }

                        "TextInput.sendAppPrivateCommand" -> try {
                            val action = args as JSONObject
                            val actionName: String = action.getString("action")
                            // A missing "data" key throws and becomes an error reply. An empty
                            // string sends a null bundle instead of an empty extra.
                            val data = action.getString("data")
                            val bundle: Bundle?
                            if (data != null && data.isNotEmpty()) {
                                bundle = Bundle()
                                bundle.putString("data", data)
                            } else {
                                bundle = null
                            }
                            val plugin =
                                inputHandler.plugin as TextInputPlugin
                            plugin.mImm.sendAppPrivateCommand(
                                plugin.mView,
                                actionName,
                                bundle
                            )
                            result.onResult(null)
                        } catch (e: JSONException) {
                            result.onError("error", e.message, null)
                        }
                        else ->
                            result.onDone()
                    }
                }
            }
        }
    }

}
