/*
 * Bundles several unrelated jobs in one class, and the constructor picks one through kind: 0 is
 * the shared instance holding the MQTT message handler, 1 answers a playback screen's password
 * prompt, 2 supplies a decoded image from Fresco's pipeline, 3 pushes connection params before a
 * chime unbind, and 4 is a streaming JSON decoder. The untyped fields source, owner, index, tag,
 * buffer and mode mean different things per kind, so each method casts them on the assumption that
 * the matching kind calls it. As a decoder, beginStructure pushes a descriptor on the lexer's path
 * stack and returns a child decoder. count then yields element indices until -1, readValue and
 * readDefault hand values to deserializers, and skip consumes the closing token and pops the path.
 */
package app.callback11

import androidx.camera.camera2.internal.EnumOrdinals
import androidx.core.provider.ParamsBuilder
import app.callback8.CallbackAdapter as OnResultAction
import com.facebook.common.internal.Objects
import app.callback13.StringCallback
import com.fenrofen.sdk.FenrofenDeviceController as DeviceController
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.backends.pipeline.Fresco
import app.decoding.JsonLexer as FragmentHolder
import app.decoding.ActionHandler
import app.decoding.HolderBuffer
import app.decoding.Marker
import app.decoding.ModeKind
import app.deferred.DeferredValue
import app.format.JsonFormat
import app.callback8.CallbackAdapter as ResultHandler
import app.model.node.KTypeBase
import app.model.value.Value as Deserializer
import app.model.serial.SerializationException
import app.model.visitor.NodeVisitor
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder
import com.kongzue.dialogx.dialogs.PopTip as PopupFactory
import com.facebook.imagepipeline.request.ImageRequest.RequestLevel
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.common.internal.Supplier
import app.text.StringSearch
import app.DoorbellMessageHandler
import app.EventBus
import app.mqtt.MqttMessageHandler
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.chime.DeviceTokenCallback as ChimeCallback
import app.callback11.UserRequestManager as ChimeContext
import com.dormelin.weeye.view.activity.device.ControlActionCallback
import com.dormelin.weeye.view.fragment.BasePlayBackFragment
import com.dormelin.weeye.view.fragment.FragmentAction
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap

class AppManager: Supplier<Any?>, StringCallback, NodeVisitor, Runnable {
    /**
     * Set once by the chosen constructor, from 0 to 4, and decides how the shared fields below are
     * cast.
     */
    @JvmField
    val kind: Int
    /**
     * Kind 0 holds the MQTT handler, 1 the playback fragment, 2 the caller context passed to the
     * fetch, 3 the chime callback, and 4 the lexer.
     */
    @JvmField
    var source: Any? = null
    /**
     * Kind 1 holds the device controller, 2 the controller locked before fetching, 3 the param
     * map, and 4 the JsonFormat.
     */
    @JvmField
    var owner: Any? = null
    /**
     * For kind 4 this is the last element position handed out by count, starting at -1; for kind 2
     * it selects the cache level.
     */
    @JvmField
    var index: Int = 0
    @JvmField
    var tag: Any? = null
    /**
     * Kind 2 holds the controller builder; kind 4 holds a HolderBuffer that tracks seen elements,
     * or null when the format's config flag is set.
     */
    @JvmField
    var buffer: Any? = null
    /**
     * Kind 2 holds the ImageRequest, 4 the ModeKind of the structure being read, 1 the int array,
     * and 3 the DeviceManager.
     */
    @JvmField
    var mode: Any? = null
    /** The application, which the shared instance (kind 0) hands to the request helpers. */
    @JvmField
    var application: android.app.Application? = null

    /**
     * Kind 0, built only by getInstance, which fills in the rest.
     */
    constructor() {
        kind = 0
    }

    constructor(request: AbstractDraweeControllerBuilder<*, *, *, *>?, modeValue: DraweeController?, s: String?, o: Any?, o1: Any?, i: Int) {
        kind = 2
        this.buffer = request
        this.owner = modeValue
        this.tag = s
        this.mode = o
        this.source = o1
        this.index = i
    }

    /**
     * index -1 means no element has been read yet, so count's first call returns 0.
     */
    constructor(typeHolder: JsonFormat, kindValue: ModeKind, holderBuffer: FragmentHolder, descriptor: KTypeBase) {
        kind = 4
        owner = typeHolder
        mode = kindValue
        source = holderBuffer
        index = -1
        val config = typeHolder.config
        tag = config
        buffer = if (config.flag) null else HolderBuffer(descriptor)
    }

    constructor(fragment: BasePlayBackFragment?, controller: DeviceController?, i: Int, s: String?, s1: String?, ints: IntArray?) {
        kind = 1
        source = fragment
        owner = controller
        index = i
        tag = s
        buffer = s1
        mode = ints
    }

    constructor(context: ChimeContext?, map: HashMap<*, *>?, i: Int, s: String?, s1: String?, manager: DeviceManager?, callback: ChimeCallback?) {
        kind = 3
        buffer = context
        owner = map
        index = i
        tag = s1
        mode = manager
        source = callback
    }

    /**
     * Kind 3, the wake-blocked chime unbind that WirelessChimeDialogListener posts to DeviceManager's
     * task handler: the device is reached with owner's connection options, as onSuccess does (the
     * same step as ConnectHelper's bind); CallbackAdapter 17 then unbinds the chime.
     */
    override fun run() {
        // None of the onSuccess branches reads its string argument, so the empty value is only a
        // placeholder for the call.
        onSuccess("")
    }

    override fun toString(): String {
        // Only kind 2 shows its request; mode must be non-null there, or the !! throws.
        if (kind == 2) {
            val foKey = Objects.toStringHelper(this)
            foKey.add("request", this.mode!!.toString())
            return foKey.toString()
        } else {
            return super.toString()
        }
    }

    companion object {
        @JvmField
        @Volatile
        var instance: AppManager? = null

        @JvmStatic
        fun getInstance(): AppManager {
            // Double-checked locking: the volatile field is read once without the lock, and again
            // inside it, so only one instance is ever built.
            if (instance == null) {
                synchronized(AppManager::class.java) {
                    if (instance == null) {
                        val appManager = AppManager()
                        // The shared instance gets fixed defaults, since no constructor argument
                        // supplies them.
                        appManager.index = 2
                        appManager.tag = ""
                        appManager.buffer = ""
                        appManager.application = com.fenrofen.base.app.FenrofenApplication.instance
                        // source holds the MQTT message handler: DeviceManager sets its listeners
                        // on it and MqttConnectionManager hands it each payload; its doorbell
                        // listener posts on the app's bus.
                        val messageHandler = MqttMessageHandler()
                        messageHandler.deviceListener = DoorbellMessageHandler()
                        messageHandler.deviceListener.eventBus = EventBus.getInstance()
                        MqttMessageHandler.instance = messageHandler
                        appManager.source = messageHandler
                        // instance is published only after every field is set, so a thread that
                        // reads it through the volatile field sees the finished object.
                        instance = appManager
                    }
                }
            }
            return this.instance as AppManager
        }

        /** Cancels the app's HTTP requests sent for that owner, and the SDK's. */
        @JvmStatic
        fun cancelRequests(tag: Any?) {
            http.HttpRequestBase.cancelTag(tag)
            // Both request stacks are cancelled with the same tag, so a caller needs only this one
            // call.
            com.fenrofen.sdk.http.OkGo.getInstance().cancelTag(tag)
        }
    }

    /** Takes a closing screen off the app's screen stack (the one FenrofenApplication keeps). */
    fun removeActivity(activity: android.app.Activity) {
        // Only removes the entry; finishing the activity is left to the caller.
        com.fenrofen.base.app.FenrofenApplication.instance.activityStack.remove(activity)
    }

    /**
     * A closing fragment leaves nothing behind: the requests still pending for it (tagged with the
     * fragment, as the monitor-data requests are) are cancelled.
     */
    fun removeFragment(fragment: androidx.fragment.app.Fragment) {
        cancelRequests(fragment)
    }

    fun beginStructure(descriptor: KTypeBase): NodeVisitor {
        val typeHolder = owner as JsonFormat
        //确定Json值类型
        val nodeKind: ModeKind = ActionHandler.getKind(descriptor, typeHolder)
        val clazzName = source as FragmentHolder
        val holderBuffer = clazzName.buffer as PathStack
        // Pushes one level on the path stack; when full, both arrays double, e.g. with size 8 and
        // the new depth 8, they are copied to 16.
        val depth = holderBuffer.depth + 1
        holderBuffer.depth = depth
        val stack = holderBuffer.stack as Array<Any?>
        if (depth == stack.size) {
            val newSize = depth * 2
            holderBuffer.stack = Arrays.copyOf(stack, newSize)
            holderBuffer.indices = Arrays.copyOf(holderBuffer.indices as IntArray, newSize)
        }
        (holderBuffer.stack as Array<Any?>)[depth] = descriptor
        // Consumes the structure's opening token before peeking at what follows it.
        clazzName.acquire(nodeKind.nodeKind)

        // peek the class of the next non-whitespace token
        val text = clazzName.source as String
        var pos = clazzName.position
        var beginToken: Byte
        while (true) {
            // prefetch may return -1 at the end of input; beginToken then keeps 10, so the comma
            // check below cannot fire.
            pos = clazzName.prefetch(pos)
            beginToken = 10
            if (pos == -1) {
                clazzName.position = pos
                break
            }
            val c = text[pos]
            if (c != '\t' && c != '\n' && c != '\r' && c != ' ') {
                clazzName.position = pos
                beginToken = ActionHandler.classify(c)
                break
            }
            pos++
        }
        // A comma straight after the opening token fails at once, before any element is read.
        if (beginToken.toInt() == 4) clazzName.fail("Unexpected leading comma")

        val ordinal = nodeKind.ordinal
        // Ordinals 1 to 3 always get a fresh decoder; others reuse this one only when the kind
        // matches and the config flag is set.
        if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
            return if (mode === nodeKind && typeHolder.config.flag) this else AppManager(typeHolder, nodeKind, clazzName, descriptor)
        }
        return AppManager(typeHolder, nodeKind, clazzName, descriptor)
    }

    override fun readValue(descriptor: KTypeBase, index: Int, deserializer: Deserializer, old: Any?): Any? {
        val clazzName = source as FragmentHolder
        val returnNode = clazzName.buffer as PathStack

        // Only even positions of a map are keys, since count alternates key (even) and value (odd)
        // from -1.
        val isMap = (mode === ModeKind.MAP && (index and 1) == 0)

        if (isMap) {
            val indices = returnNode.indices as IntArray
            val depth = returnNode.depth
            // A -2 slot still holds the previous key, so it is blanked while the new key is
            // decoded.
            if (indices[depth] == -2) {
                (returnNode.stack as Array<Any?>)[depth] = Marker.placeholder
            }
        }

        val v = readStructured(deserializer)

        if (isMap) {
            val indices = returnNode.indices as IntArray
            val depth = returnNode.depth
            // The first key of a map gets its own slot above the structure's slot; later keys
            // overwrite that same -2 slot.
            if (indices[depth] != -2) {
                val next = depth + 1
                returnNode.depth = next
                val stack = returnNode.stack as Array<Any?>
                if (next == stack.size) {
                    val newSize = next * 2
                    returnNode.stack = Arrays.copyOf(stack, newSize)
                    returnNode.indices = Arrays.copyOf(returnNode.indices as IntArray, newSize)
                }
            }
            val stack = returnNode.stack as Array<Any?>
            val top = returnNode.depth
            // The decoded key is stored with index -2, which marks the slot as a map key for later
            // reads and for skip.
            stack[top] = v
            (returnNode.indices as IntArray)[top] = -2
        }

        return v
    }

    override fun readDefault(descriptor: KTypeBase, index: Int, deserializer: Deserializer, old: Any?): Any? {
        // An optional descriptor goes straight to the deserializer; otherwise a literal null is
        // consumed and null is returned without deserializing.
        return if (deserializer.descriptor.isOptional || peekNotNull()) readStructured(deserializer) else null
    }

    override fun skip(descriptor: KTypeBase) {
        val clazzName = source as FragmentHolder
        // A comma right before the closing token is a trailing comma and fails.
        if (clazzName.consumeComma()) {
            ActionHandler.failTrailingComma(clazzName, "")
        }
        clazzName.acquire((mode as ModeKind).endToken)
        val node = clazzName.buffer as PathStack
        val depth = node.depth
        val indices = node.indices as IntArray
        // If the top slot is a map-key slot, it is cleared and popped first; e.g. depth 2 with -2
        // becomes depth 0 after both pops.
        if (indices[depth] == -2) {
            indices[depth] = -1
            node.depth = depth - 1
        }
        val current = node.depth
        // The structure's own slot is popped unless the stack is already empty at -1.
        if (current != -1) {
            node.depth = current - 1
        }
    }

    override fun onSuccess(s: String) {
        when (kind) {
            1 -> {
                val fragment = source as BasePlayBackFragment
                // Nothing happens unless the fragment is attached and its password popup is
                // showing.
                if (!fragment.isDetached) {
                    if (fragment.passwordPop != null && fragment.passwordPop!!.isShowing) {
                        val controller = owner as DeviceController
                        val value = tag as String?
                        controller.queryDeviceFeature(index, value, buffer as String?, mode as IntArray?, fragment.screenShotPaths, FragmentAction(this, 7))
                    }
                }
            }
            else -> {
                // Kind 3 (the chime unbind of a wake-blocked device): the connection's params become
                // the wake options of owner; CallbackAdapter 17/27 then sends the unbind.
                DeviceManager.getInstance().deviceController.updateParams(owner as HashMap<String, String>, OnResultAction(this, 17))
            }
        }
    }

    /**
     * The failure path: kind 1 swaps the password popup for a failure tip, and other kinds send
     * the same params update as onSuccess.
     */
    override fun onName(s: String) {
        when (kind) {
            1 -> {
                val fragment = source as BasePlayBackFragment
                if (!fragment.isDetached) {
                    if (fragment.passwordPop != null && fragment.passwordPop!!.isShowing) {
                        fragment.passwordPop?.dismiss()
                        val tip = PopupFactory.show(fragment.getString(R.string.toast_download_failed))
                        tip.setCustomView(ControlActionCallback(R.layout.layout_dialogx_poptip_fail, 22))
                        tip.refreshUI()
                        // The tip's background is made transparent so that only the custom failure
                        // layout shows.
                        tip.setBackgroundColor(fragment.resources.getColor(R.color.transparent))
                    }
                }
            }
            else -> {
                // Same update as onSuccess, but CallbackAdapter code 27 gets the result.
                DeviceManager.getInstance().deviceController.updateParams(owner as HashMap<String, String>, ResultHandler(this, 27))
            }
        }
    }

    override fun readInt(descriptor: KTypeBase, index: Int): Int {
        return decodeInt()
    }

    override fun readString(descriptor: KTypeBase, index: Int): String {
        return decodeString()
    }

    override fun get(): Any {
        val request = this.buffer as AbstractDraweeControllerBuilder<*, *, *, *>?
        val loader = this.owner as DraweeController?
        val s = this.tag as String?
        val o = this.mode
        val o1 = this.source
        val i = this.index
        // buffer must be a PipelineDraweeControllerBuilder, or the cast throws.
        val builder = request as PipelineDraweeControllerBuilder
        val fetchRequest = o as ImageRequest?
        val fetcher = Fresco.getImagePipeline()
        val level = when (EnumOrdinals.ordinalOf(i)) {
            0 -> RequestLevel.FULL_FETCH
            1 -> RequestLevel.DISK_CACHE
            2 -> RequestLevel.BITMAP_MEMORY_CACHE
            else -> throw RuntimeException(StringBuilder("Cache level")
                    .append(if (i != 1) (if (i != 2) (if (i != 3) "null" else "BITMAP_MEMORY_CACHE") else "DISK_CACHE") else "FULL_FETCH")
                    .append("is not supported. ").toString())
        }
        // The empty block only waits for any thread that holds the controller's monitor; loader
        // must be non-null.
        synchronized(loader!!) {}
        // Fresco's fetchDecodedImage takes the request, source as caller context, the level, no
        // listener, and tag as the UI component id.
        return fetcher.fetchDecodedImage(fetchRequest, o1, level, null, s)
    }

    /**
     * Returns the next element index to decode, or -1 when the structure ends; -3 from a name
     * lookup means the key is unknown.
     */
    override fun count(descriptor: KTypeBase): Int {
        val typeHolder = owner as JsonFormat
        val clazzName = source as FragmentHolder
        val nodeKind = mode as ModeKind
        var result = -1

        when (nodeKind.ordinal) {
            0 -> {
                val node = buffer as HolderBuffer?
                val hasComma = clazzName.consumeComma()
                if (clazzName.hasNextValue()) {
                    val key = clazzName.readKey()
                    clazzName.acquire(':')
                    val config = typeHolder.config
                    ActionHandler.checkNaming(descriptor, typeHolder)
                    val position = descriptor.indexOfName(key)
                    result = -3
                    // The alternative-name table is consulted only when the plain name lookup
                    // misses and the config allows alternatives.
                    if (position != -3 || !config.lookupAlternatives) {
                        result = position
                    } else {
                        // look the key up among the alternative names, building the table once per descriptor
                        val cache = typeHolder.schemaCache
                        val factory = DeferredValue(7, descriptor, typeHolder)
                        // schemaCache maps each descriptor to a small map of derived tables, so
                        // the names table is built once and then reused.
                        val map = (cache.map as ConcurrentHashMap<Any, Any>)[descriptor] as Map<*, *>?
                        val namesKey = ActionHandler.namesKey
                        var names: Any? = null
                        val cached = map?.get(namesKey)
                        if (cached != null) {
                            names = cached
                        }
                        // If no table is cached yet, it is computed and stored under namesKey,
                        // creating the descriptor's map when absent.
                        if (names == null) {
                            names = factory.compute()
                            val all = cache.map as ConcurrentHashMap<Any, Any>
                            var entry = all[descriptor]
                            if (entry == null) {
                                entry = ConcurrentHashMap<Any, Any>(2)
                                all[descriptor] = entry
                            }
                            (entry as MutableMap<Any?, Any?>)[namesKey] = names
                        }
                        val alternative = (names as Map<*, *>)[key] as Int?
                        if (alternative != null) {
                            result = alternative
                        }
                    }
                    // An unknown key fails, pointing at the key's last occurrence before the
                    // current position.
                    if (result == -3) {
                        val pos = clazzName.position
                        clazzName.failAt(StringSearch.lastIndexOf(6, (clazzName.source as String).subSequence(0, pos).toString(), key),
                                ParamsBuilder.concat('\'', "Encountered an unknown key '", key),
                                "Use 'ignoreUnknownKeys = true' in 'Json {}' builder to ignore unknown keys.")
                    }
                    if (node != null) {
                        val tracker = node.tracker
                        // Marks the element as seen: indices below 64 use lowBits; e.g. 70 goes to
                        // highBits[0], bit 6.
                        if (result < 64) {
                            tracker.lowBits = tracker.lowBits or (1L shl result)
                        } else {
                            val words = tracker.highBits
                            val slot = (result ushr 6) - 1
                            words[slot] = words[slot] or (1L shl (result and 0x3f))
                        }
                    }
                } else {
                    // No more keys but a comma was consumed, so the object has a trailing comma.
                    if (hasComma) {
                        ActionHandler.failTrailingComma(clazzName, "object")
                    }
                    var found = false
                    if (node != null) {
                        // pick the next element that has not been read yet and is accepted by the predicate
                        val tracker = node.tracker
                        val predicate = tracker.predicate
                        val elements = tracker.descriptor
                        val size = elements.size()
                        search@ while (true) {
                            val low = tracker.lowBits
                            // All of the first 64 elements are marked, so the search moves to the
                            // high words.
                            if (low == -1L) {
                                if (size > 64) {
                                    val high = tracker.highBits
                                    var slot = 0
                                    words@ while (slot < high.size) {
                                        val next = slot + 1
                                        val base = next * 64
                                        var word = high[slot]
                                        while (true) {
                                            if (word == -1L) {
                                                high[slot] = word
                                                slot = next
                                                continue@words
                                            }
                                            // The lowest clear bit is found through the inverse,
                                            // e.g. word 0b0111 gives bit 3, and result is bit plus
                                            // 64 times (slot+1).
                                            val bit = java.lang.Long.numberOfTrailingZeros(word.inv())
                                            word = word or (1L shl bit)
                                            result = bit + base
                                            if (predicate.invoke(elements, result) as Boolean) break
                                        }
                                        high[slot] = word
                                        found = true
                                        break@search
                                    }
                                }
                                // Every element is marked, so none is left and -1 is returned.
                                break@search
                            }
                            // The lowest unread index is marked even if the predicate rejects it,
                            // so the loop moves on to the next one.
                            result = java.lang.Long.numberOfTrailingZeros(low.inv())
                            tracker.lowBits = tracker.lowBits or (1L shl result)
                            if (predicate.invoke(elements, result) as Boolean) {
                                found = true
                                break@search
                            }
                        }
                    }
                    if (!found) {
                        result = -1
                    }
                }
            }
            2 -> {
                val current = index
                // Positions alternate: -1 at the start and odd after a value, where a comma may
                // come; even after a key, where ':' must follow.
                val isValue = current % 2 != 0
                var hasComma = false
                if (isValue) {
                    if (current != -1) {
                        hasComma = clazzName.consumeComma()
                    }
                } else {
                    clazzName.acquire(':')
                }
                if (clazzName.hasNextValue()) {
                    if (isValue) {
                        if (index == -1) {
                            val pos = clazzName.position
                            // At the start, a comma before the first key is a leading comma.
                            if (hasComma) clazzName.fail("Unexpected leading comma", pos)
                        } else {
                            val pos = clazzName.position
                            // From the second pair on, a comma must separate pairs, e.g. at index
                            // 1 a missing comma fails.
                            if (!hasComma) clazzName.fail("Expected comma after the key-value pair", pos)
                        }
                    }
                    // e.g. -1 becomes 0 (first key), then 1 (its value), then 2 (next key).
                    result = index + 1
                    index = result
                } else if (hasComma) {
                    // A consumed comma with nothing after it is a trailing comma; result stays -1.
                    ActionHandler.failTrailingComma(clazzName, "object")
                }
            }
            else -> {
                val hasComma = clazzName.consumeComma()
                if (clazzName.hasNextValue()) {
                    val current = index
                    // Every element after the first must follow a comma.
                    if (current != -1 && !hasComma) clazzName.fail("Expected end of the array or comma")
                    result = current + 1
                    index = result
                } else if (hasComma) {
                    ActionHandler.failTrailingComma(clazzName, "array")
                }
            }
        }

        // Objects and arrays record the element index on the path stack; map keys are recorded by
        // readValue instead.
        if (nodeKind !== ModeKind.MAP) {
            val path = clazzName.buffer as PathStack
            (path.indices as IntArray)[path.depth] = result
        }
        return result
    }

    override fun readLong(descriptor: KTypeBase, index: Int): Long {
        return decodeLong()
    }

    fun decodeInt(): Int {
        val clazzName = source as FragmentHolder
        val value = clazzName.decodeLong()
        val result = value.toInt()
        // The long must survive narrowing, e.g. 3000000000 becomes -1294967296, the values differ,
        // and the parse fails.
        if (value != result.toLong()) clazzName.fail("Failed to parse int for input '$value'")
        return result
    }

    fun decodeLong(): Long {
        val value = source as FragmentHolder
        return value.decodeLong()
    }

    fun readStructured(deserializer: Deserializer): Any? {
        try {
            return deserializer.deserialize(this)
        } catch (e: SerializationException) {
            val message = e.message!!
            // A message that already has a path is rethrown as is, so nested decoders add the path
            // only once.
            if (StringSearch.contains(message, "at path", false)) throw e
            val stackTrace = source as FragmentHolder
            // The exception is wrapped with the current path from the lexer's stack, keeping its
            // fields and cause.
            val s = e.message + " at path: " + (stackTrace.buffer as PathStack).describe()
            throw SerializationException(e.fields, s, e)
        }
    }

    fun peekNotNull(): Boolean {
        // When the HolderBuffer flag is set, nothing is read and false is returned.
        val node = buffer as HolderBuffer?
        if (node == null || !node.flag) {
            val clazzName = source as FragmentHolder
            val index = clazzName.prefetch(clazzName.nullPosition())
            val value = clazzName.source as String
            val remaining = value.length - index
            var isNull = false
            if (remaining >= 4 && index != -1) {
                var pos = 0
                while (true) {
                    if (pos >= 4) {
                        // The four letters count as null only when the input ends there or the
                        // next character does not classify as 0.
                        if (remaining > 4 && ActionHandler.classify(value[index + 4]).toInt() == 0) {
                            break
                        }
                        isNull = true
                        // A matched null is consumed, so readDefault can return null without
                        // reading on.
                        clazzName.position = index + 4
                        break
                    }
                    if ("null"[pos] != value[index + pos]) {
                        break
                    }
                    pos++
                }
            }
            if (!isNull) return true
        }
        return false
    }

    fun decodeString(): String {
        val clazzName = source as FragmentHolder
        // Reads through the lexer; position moves past the string.
        return clazzName.readString()
    }
}
