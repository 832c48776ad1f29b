/*
 * Packs many unrelated helper roles into one class whose three untyped slots (primary, secondary,
 * tertiary) hold whatever objects the chosen constructor stored, with kind recording which
 * constructor ran. Each method casts the slots back to the types it needs, so a method only works
 * on an instance whose constructor stored those types. The roles are: database work-id storage,
 * widget measuring, lifecycle dispatch, video controller pairing, consent key storage, a framed
 * XML pairing protocol over streams, builders that check their required values, view-model lookup
 * and animation frame values. For the pairing role, send and sendError encode through the codec in
 * tertiary and pass bytes to writePacket, while receive reads the same 64-byte header layout back
 * from the input stream.
 */
package app.adapter

import android.app.Application
import android.content.ClipDescription
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log

import androidx.appcompat.widget.Toolbar

import com.google.android.gms.internal.ads.qh
import com.google.android.gms.internal.ads.ym

import video.RemoteVideoController
import video.VideoCallbacksWrapper

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

import org.json.JSONArray
import org.json.JSONObject

open class MultiRoleHelper : ToolbarHost, content.ContentInfoSource, compat.CompatCallback, sqlite.OpenHelperFactory,
    executors.TaskExecutor, loading.LoadCallback, consent.ActionHandler, consent.InstanceFactory, pairing.PairingChannel {
    /**
     * First slot; it holds a Database for kind 12, a lock object for kind 19, a LifecycleRegistry
     * for kind 8, an InputStream for kind 28 and a ViewModelTable for kind 9, among others.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Set by every constructor; among the methods, only toString reads it, and only kind 4 changes
     * its output.
     */
    @JvmField
    var kind = 0
    /**
     * Second slot; for kind 5 it holds the reusable Measure spec, for kind 28 the OutputStream,
     * and for the video role the current controller.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * Third slot; for kind 28 it holds the MessageCodec used by send, receive and sendError, and
     * for the builders it holds the priority or the flags.
     */
    @JvmField
    var tertiary: Any? = null

    companion object {
        @JvmField
        var instance: MultiRoleHelper? = null
    }

    /**
     * Kind 14 gets a fresh FrameInfo for setValues, and kind 19 gets a plain object used as the
     * monitor by the video methods. Kinds 16, 18 and 24 leave every slot null, and any other kind
     * gets empty lists in primary and secondary.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            14 -> {
                primary = animation.FrameInfo()
                tertiary = null
            }

            16, 18, 24 -> {
                // these kinds start with no state
            }

            19 -> {
                primary = Any()
            }

            else -> {
                this.primary = Collections.emptyList<Any>()
                this.secondary = Collections.emptyList<Any>()
            }
        }
    }


    /**
     * The insert runs inside a transaction; if insert throws, setTransactionSuccessful is skipped
     * and endTransaction in finally still closes the transaction.
     */
    public fun insertInTransaction(info: model.SystemIdInfo) {
        val database = primary as db.Database
        database.assertNotSuspending()
        database.beginTransaction()
        try {
            (secondary as db.InsertAdapter).insert(info)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Reuses the single Measure spec in secondary. It loads the widget's current behaviors and
     * size, lets the measurer fill in the measured values, then copies them back. A behavior of 3
     * with a positive dimension ratio and a match-constraint default of 4 is turned into 1 before
     * measuring. For example, behaviors [3,2], ratio 1.5 and defaults [4,0] become [1,2]. The
     * method returns whatever needsSolverPass the measurer left, which starts as false.
     */
    public fun measureChild(strategy: Int, widget: widgets.Widget, measurer: measure.Measurer): Boolean {
        val spec = secondary as measure.Measure
        val behaviors = widget.dimensionBehaviors
        spec.horizontalBehavior = behaviors[0]
        spec.verticalBehavior = behaviors[1]
        spec.horizontalDimension = widget.getWidth()
        spec.verticalDimension = widget.getHeight()
        // Cleared before measuring so a flag left by the previous widget is not returned for this
        // one.
        spec.needsSolverPass = false
        spec.strategy = strategy
        val isConstrainedWidth = spec.horizontalBehavior == 3
        val isConstrainedHeight = spec.verticalBehavior == 3
        val useRatioWidth = isConstrainedWidth && widget.dimensionRatio > 0.0f
        val useRatioHeight = isConstrainedHeight && widget.dimensionRatio > 0.0f
        val defaults = widget.matchConstraintDefaults
        if (useRatioWidth && defaults[0] == 4) {
            spec.horizontalBehavior = 1
        }
        if (useRatioHeight && defaults[1] == 4) {
            spec.verticalBehavior = 1
        }
        measurer.measure(widget, spec)
        widget.setWidth(spec.measuredWidth)
        widget.setHeight(spec.measuredHeight)
        widget.hasBaseline = spec.measuredHasBaseline
        widget.baselineDistance = spec.measuredBaseline
        // This second assignment decides the result: hasBaseline ends true only when the measured
        // baseline is positive, for example false for a baseline of 0.
        widget.hasBaseline = spec.measuredBaseline > 0
        // Reset so the strategy of this call is not carried into the next use of the shared spec.
        spec.strategy = 0
        return spec.needsSolverPass
    }

    /**
     * Any previously posted runnable is run synchronously first, so its event is dispatched before
     * the new one. The new runnable is then remembered in tertiary and posted at the front of the
     * handler's queue, ahead of already queued messages.
     */
    public fun scheduleAtFront(event: androidx.lifecycle.Lifecycle.Event?) {
        val pending = tertiary as LifecycleDispatchRunnable?
        if (pending != null) {
            pending.run()
        }
        val runnable = LifecycleDispatchRunnable(
            primary as androidx.lifecycle.LifecycleRegistry,
            event
        )
        tertiary = runnable
        val handler = secondary as Handler
        handler.postAtFrontOfQueue(runnable)
    }

    /**
     * Reuses the shared statement from tertiary. A null id binds SQL NULL at index 1, and note
     * that bindString here takes the value first and the index second. The finally block ends the
     * transaction and then returns the statement to tertiary, even when the update throws.
     */
    public fun deleteByWorkSpecId(workSpecId: String?) {
        val database = primary as db.Database
        database.assertNotSuspending()
        val statement = (tertiary as db.SharedStatement).acquire()
        if (workSpecId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(workSpecId, 1)
        }
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            (tertiary as db.SharedStatement).release(statement)
        }
    }

    /**
     * Builder setter for buildConfig; a null name is rejected at once, so buildConfig can only
     * report it missing when this was never called.
     */
    public fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        primary = backendName
    }

    /**
     * Uses the context of the Toolbar held in primary.
     */
    public final override fun getActionBarThemedContext(): Context? {
        return (primary as Toolbar).context
    }

    /**
     * Builder setter for buildConfig, with the same null rule as setBackendName.
     */
    public fun setPriority(priority: transport.Priority?) {
        if (priority == null) {
            throw NullPointerException("Null priority")
        }
        tertiary = priority
    }

    /**
     * Synchronizes on primary, which throws NullPointerException when primary is null. The
     * callbacks are stored before the controller check, so a controller supplied later through
     * setVideoController still receives them. Without a controller the method returns after
     * storing them. A RemoteException from the controller is logged, not rethrown.
     */
    public fun setVideoLifecycleCallbacks(callbacks: playback.VideoCallbacks?) {
        synchronized(primary!!) {
            tertiary = callbacks
            val controller = secondary as RemoteVideoController? ?: return
            try {
                controller.setCallbacks(VideoCallbacksWrapper(callbacks))
            } catch (e: RemoteException) {
                logging.AdLog.error("Unable to call setVideoLifecycleCallbacks on video controller.", e)
            }
        }
    }

    /**
     * The minimums are saved and zeroed while the new width and height are set, then restored with
     * negatives clamped to 0. For example, minWidth -5 and minHeight 40 become 0 and 40. Layout
     * then runs on the container in tertiary with the given pass, which need not be the container
     * passed in.
     */
    public fun measureWidget(container: widgets.WidgetContainer, pass: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        var clampedHeight = 0
        container.minWidth = if (minWidth < 0) 0 else minWidth
        if (minHeight >= 0) {
            clampedHeight = minHeight
        }
        container.minHeight = clampedHeight
        val root = tertiary as widgets.WidgetContainer
        root.pass = pass
        root.layout()
    }

    /**
     * Refills the list in primary with the direct children that have behavior 3 on either axis.
     * For example, children with [3,1], [1,1] and [1,3] yield the first and the third. The graph
     * is marked invalidated afterwards.
     */
    public fun collectMatchedWidgets(container: widgets.WidgetContainer) {
        val list = primary as ArrayList<Any>
        list.clear()
        val size = container.children.size
        for (i in 0 until size) {
            val widget = container.children.get(i) as widgets.Widget
            val behaviors = widget.dimensionBehaviors
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                list.add(widget)
            }
        }
        container.graph.invalidated = true
    }

    /**
     * Frames the packet behind a fixed 64-byte header: 32 sender bytes, 4 length bytes, 2 version
     * bytes, 1 type byte and 25 zero bytes. This is why the buffer is sized payload.size + 64. The
     * whole frame goes to the stream in one write call, and sender must be non-null.
     */
    @Throws(IOException::class)
    public fun writePacket(packet: wire.Packet) {
        val output = secondary as OutputStream
        val payload = packet.payload
        val byteArrayOutputStream = ByteArrayOutputStream(payload.size + 64)
        val senderField = ByteArray(32)
        val bytes = packet.sender!!.toByteArray()
        // Sender bytes past 32 are dropped and shorter senders are padded with zeros, so the field
        // is always 32 bytes.
        for (i in 0..31) {
            senderField[i] = if (i < bytes.size) bytes[i] else 0.toByte()
        }
        byteArrayOutputStream.write(senderField)
        val size = payload.size
        // Big-endian length; a 300-byte payload gives 00 00 01 2C.
        byteArrayOutputStream.write(
            byteArrayOf(
                (size shr 24 and 255).toByte(),
                (size shr 16 and 255).toByte(),
                (size shr 8 and 255).toByte(),
                (size and 255).toByte()
            )
        )
        val versionField = ByteArray(2)
        val version = packet.version
        // Only the low 16 bits of the version are kept, high byte first.
        versionField[0] = (version shr 8 and 255).toByte()
        versionField[1] = (version and 255).toByte()
        byteArrayOutputStream.write(versionField)
        // ByteArrayOutputStream.write(int) keeps only the low 8 bits of the type.
        byteArrayOutputStream.write(packet.type.toInt())
        byteArrayOutputStream.write(ByteArray(25))
        byteArrayOutputStream.write(payload)
        output.write(byteArrayOutputStream.toByteArray())
    }

    public fun setVideoController(controller: RemoteVideoController?) {
        synchronized(primary!!) {
            secondary = controller
            val callbacks = tertiary as playback.VideoCallbacks?
            if (callbacks != null) {
                setVideoLifecycleCallbacks(callbacks)
            }
        }
    }

    /**
     * Each call asks all three providers again and builds a new Session from the storage state and
     * the handle.
     */
    public final override fun get(): Any? {
        val storage = (primary as consent.Provider).get() as consent.StorageState?
        val handle = (secondary as consent.HandleProvider).get()
        val config = (tertiary as consent.Provider).get() as consent.Config?
        return consent.Session(storage, handle)
    }

    /**
     * Returns true for "write" and "clear", even when some keys fail, and false for any other
     * action. Editors are cached per preferences file name, so each file gets one editor that is
     * applied once at the end. SharedPreferences apply() commits asynchronously.
     */
    public final override fun handle(action: String, args: JSONObject): Boolean {
        when (action) {
            "write" -> {
                val context: Context = primary as Application
                val editors = HashMap<String, SharedPreferences.Editor>()
                val keys = args.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = args.opt(key)
                    Log.d("UserMessagingPlatform", "Writing to storage: [" + key + "] " + value)
                    // A key that cannot be resolved to a file and an entry is logged as a failure
                    // and skipped.
                    val target = prefs.PrefKeys.resolve(context, key)
                    val written: Boolean
                    if (target != null) {
                        val fileName = target.first as String
                        if (!editors.containsKey(fileName)) {
                            editors[fileName] = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit()
                        }
                        val editor = editors[fileName]!!
                        // Only these value types are stored. A Double is narrowed to a float, so
                        // 0.1 is stored as the nearest float value. Any other type, such as a
                        // nested JSONObject or JSONArray, counts as a failure.
                        written = if (value is Int) {
                            editor.putInt(target.second as String, value)
                            true
                        } else if (value is Long) {
                            editor.putLong(target.second as String, value)
                            true
                        } else if (value is Double) {
                            editor.putFloat(target.second as String, value.toFloat())
                            true
                        } else if (value is Float) {
                            editor.putFloat(target.second as String, value)
                            true
                        } else if (value is Boolean) {
                            editor.putBoolean(target.second as String, value)
                            true
                        } else if (value is String) {
                            editor.putString(target.second as String, value)
                            true
                        } else {
                            false
                        }
                    } else {
                        written = false
                    }
                    if (written) {
                        (secondary as consent.StorageState).writtenKeys.add(key)
                        continue
                    }
                    Log.d("UserMessagingPlatform", "Failed writing key: " + key)
                }
                val storage = secondary as consent.StorageState
                storage.preferences
                    .edit()
                    .putStringSet("written_values", storage.writtenKeys)
                    .apply()
                for (editor in editors.values) {
                    editor.apply()
                }
                return true
            }

            "clear" -> {
                // A missing or empty "keys" array only logs the arguments, and the action still
                // reports true.
                val keyArray: JSONArray? = args.optJSONArray("keys")
                if (keyArray != null && keyArray.length() != 0) {
                    val keys = HashSet<String>()
                    val length = keyArray.length()
                    for (i in 0 until length) {
                        val key = keyArray.optString(i)
                        // Empty entries are logged and skipped, and the HashSet collapses
                        // duplicate keys, so each key is removed once.
                        if (TextUtils.isEmpty(key)) {
                            Log.d("UserMessagingPlatform", "Action[clear]: empty key at index: " + i)
                        } else {
                            keys.add(key)
                        }
                    }
                    val context: Context = primary as Application
                    val editors = HashMap<String, SharedPreferences.Editor>()
                    for (key in keys) {
                        val target = prefs.PrefKeys.resolve(context, key)
                        // An unresolvable key is logged and left alone, while the other keys are
                        // still removed.
                        if (target == null) {
                            Log.d("UserMessagingPlatform", "clearKeys: unable to process key: " + key)
                            continue
                        }
                        val fileName = target.first as String
                        if (!editors.containsKey(fileName)) {
                            editors[fileName] = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit()
                        }
                        editors[fileName]!!.remove(target.second as String)
                    }
                    for (editor in editors.values) {
                        editor.apply()
                    }
                } else {
                    Log.d("UserMessagingPlatform", "Action[clear]: wrong args." + args.toString())
                }
                return true
            }

            else -> return false
        }
    }

    @Throws(IOException::class)
    public final override fun send(message: protocol.Message?) {
        val text = (tertiary as codec.MessageCodec).encode(message, 1)
        val bytes =
            text.replace("\n", "").replace("><", ">\n<").toByteArray()
        writePacket(wire.Packet("client", 1, 0.toByte(), bytes))
    }

    public final override fun getDescription(): ClipDescription? {
        return secondary as ClipDescription?
    }

    /**
     * The helper from the wrapped factory in primary is created first. checkNotNull then throws
     * when secondary is null, before the helper is wrapped with the executor from tertiary.
     */
    public final override fun create(config: sqlite.OpenHelperConfig?): sqlite.OpenHelper? {
        val helper = (primary as sqlite.OpenHelperFactory).create(config)
        androidx.core.util.Preconditions.checkNotNull(secondary)
        return db.LoggingOpenHelper(helper, tertiary as Executor?)
    }

    public final override fun getInfo(): Any? {
        return null
    }

    /**
     * Reads the header in the same order writePacket writes it. The sender, version, type and
     * padding bytes are consumed and not used. The body is parsed as XML and must contain a
     * "pairing_msg" element with status 1, and its msg_type selects which message object is built.
     * Parse failures become ProtocolException. Known types without a branch here return null.
     */
    public final override fun receive(): protocol.Message? {
        val input = primary as InputStream
        String(wire.Packet.readBytes(input, 32)).replace("\u0000", "")
        val lengthBytes = wire.Packet.readBytes(input, 4)
        var message: protocol.Message? = null
        // Each byte is masked with 255 so a negative byte does not sign-extend; bytes 00 00 01 2C
        // give 300.
        val length = (
                ((((lengthBytes[0].toLong() and 255L) shl 8 or (lengthBytes[1].toLong() and 255L)) shl 8) or (lengthBytes[2].toLong() and 255L)) shl 8
                ) or (lengthBytes[3].toLong() and 255L)
        val versionBytes = wire.Packet.readBytes(input, 2)
        val typeBytes = wire.Packet.readBytes(input, 1)
        val typeByte = typeBytes[0]
        wire.Packet.readBytes(input, 25)
        val body = String(readPayload(input, length))
        val messageCodec = tertiary as codec.MessageCodec
        val root = try {
            val node = xml.Node()
            val tokenizer = xml.Tokenizer(body)
            // Parses successive top-level elements into one root node until the tokenizer reaches
            // the end or no further "<" is found.
            while (true) {
                // a '\u0000' from next() marks the end of the input
                val hasMore = if (tokenizer.next() == '\u0000') {
                    false
                } else {
                    tokenizer.back()
                    true
                }
                if (!hasMore || !tokenizer.skipPast("<")) {
                    break
                }
                xml.XmlReader.parse(tokenizer, node, null)
            }
            node
        } catch (e: xml.ParseException) {
            throw errors.ProtocolException(e)
        }
        val envelope: xml.Node
        val type: messages.MessageType?
        try {
            envelope = root.getNode("pairing_msg")
            // Any status other than 1 ends reading with a StatusException before the message type
            // is examined.
            if (envelope.getInt("status") != 1) {
                throw errors.StatusException(0)
            }
            val code = envelope.getInt("msg_type")
            var found: messages.MessageType? = null
            // An unknown msg_type is a protocol error.
            for (candidate in messages.MessageType.values()) {
                if (candidate.code == code) {
                    found = candidate
                    break
                }
            }
            type = found ?: throw errors.ProtocolException("Unknown message type $code.")
        } catch (e: xml.ParseException) {
            throw errors.ProtocolException("Bad outer message.", e)
        }
        // The codec's messageId follows each received message: it is set from msg_id when present
        // and cleared when absent. An unreadable msg_id leaves the previous value in place.
        if (envelope.has("msg_id")) {
            try {
                messageCodec.messageId = envelope.getString("msg_id")
            } catch (ignored: xml.ParseException) {
            }
        } else {
            messageCodec.messageId = null as String?
        }
        when (type!!) {
            messages.MessageType.ACK -> message = messages.AckMessage()
            messages.MessageType.CONFIG -> try {
                message = messages.Configuration(
                    codec.MessageCodec.parseEncoding(
                        envelope.getNode("config").getNode("encoding")
                    ), com.google.android.gms.internal.icing.t.roleFromWire(envelope.getNode("config").getInt("role"))
                )
            } catch (e: xml.ParseException) {
                throw errors.ProtocolException("Malformed message.", e)
            }

            messages.MessageType.CONFIG_OPTIONS -> {
                val options = messages.Options()
                message = options
                try {
                    val optionsNode = envelope.getNode("config_options")
                    val inputNode = optionsNode.getNode("in_encodings")
                    val outputNode = optionsNode.getNode("out_encodings")
                    var inputList = xml.NodeArray()
                    // A single encoding element is not returned as an array, so getArray throws
                    // and that one node is wrapped instead. With no encoding element, the list
                    // stays empty.
                    try {
                        inputList = inputNode.getArray("encoding")
                    } catch (e: xml.ParseException) {
                        if (inputNode.has("encoding")) {
                            inputList.add(inputNode.getNode("encoding"))
                        }
                    }
                    for (i in 0 until inputList.length()) {
                        val spec = codec.MessageCodec.parseEncoding(inputList.get(i))
                        options.inputEncodings.add(spec)
                    }
                    var outputList = xml.NodeArray()
                    try {
                        outputList = outputNode.getArray("encoding")
                    } catch (e: xml.ParseException) {
                        if (outputNode.has("encoding")) {
                            outputList.add(outputNode.getNode("encoding"))
                        }
                    }
                    var i = 0
                    while (i < outputList.length()) {
                        options.outputEncodings.add(codec.MessageCodec.parseEncoding(outputList.get(i)))
                        i++
                    }
                    options.preferredRole = com.google.android.gms.internal.icing.t.roleFromWire(optionsNode.getInt("pref_role"))
                } catch (e: xml.ParseException) {
                    throw errors.ProtocolException("Malformed message.", e)
                }

            }

            messages.MessageType.ERROR -> message = messages.ErrorMessage(null)
            messages.MessageType.PAIRING_REQ -> try {
                val request = envelope.getNode("pairing_req")
                message = messages.PairingRequest(
                    request.getString("svc_name"),
                    if (request.has("client_name")) request.getString("client_name") else null
                )
            } catch (e: xml.ParseException) {
                throw errors.ProtocolException("Malformed message.", e)
            }

            messages.MessageType.PAIRING_REQ_ACK -> try {
                val ack = envelope.getNode("pairing_req_ack")
                val str = if (ack.has("server_name")) ack.getString("server_name") else null
                message = messages.PairingRequestAck(
                    str as String?
                )
            } catch (e: xml.ParseException) {
                throw errors.ProtocolException("Malformed message.", e)
            }

            messages.MessageType.SECRET -> {
                val secret = try {
                    envelope.getNode("secret").getString("bytes")
                } catch (e: xml.ParseException) {
                    throw errors.ProtocolException("Malformed message.", e)
                }
                // The secret arrives as a string inside the element and is turned into bytes by
                // consent.Codec.toBytes.
                message = messages.Secret(consent.Codec.toBytes(secret))
            }

            else -> {}
        }
        return message
    }

    /**
     * Rejects lengths outside 0 to Int.MAX_VALUE, such as 2147483648, which a length field with
     * its top byte at 0x80 or above produces. The payload is then read in chunks of at most 8192
     * bytes, so 20000 is read as 8192, 8192 and 3616.
     */
    private fun readPayload(input: InputStream, length: Long): ByteArray {
        if (length < 0L || length > Int.MAX_VALUE.toLong()) {
            throw IOException("Invalid payload length: $length")
        }
        val out = ByteArrayOutputStream()
        var remaining = length
        while (remaining > 0L) {
            val n = minOf(remaining, 8192L).toInt()
            out.write(wire.Packet.readBytes(input, n))
            remaining -= n.toLong()
        }
        return out.toByteArray()
    }

    public final override fun getContentUri(): Uri? {
        return primary as Uri?
    }

    /**
     * Does nothing.
     */
    public final override fun requestPermission(): Unit {
        return
    }

    @Throws(IOException::class)
    public final override fun sendError(error: Exception?) {
        val text: String = try {
            (tertiary as codec.MessageCodec).encode(null, 2)
        } catch (ignored: errors.ProtocolException) {
            return
        }
        val bytes = text.toByteArray(Charsets.UTF_8)
        writePacket(wire.Packet("client", 1, 0.toByte(), bytes))
    }

    public final override fun getLinkUri(): Uri? {
        return tertiary as Uri?
    }

    /**
     * Sets the navigation icon, then the matching content description through setIconRes.
     */
    public final override fun setMenuCallback(icon: graphics.ArrowDrawable?, i: Int) {
        (primary as Toolbar).navigationIcon = icon
        this.setIconRes(i)
    }

    /**
     * Lists every missing required value at once. With neither name nor priority set, the message
     * is "Missing required properties: backendName priority". The payload in secondary may stay
     * null.
     */
    public fun buildConfig(): delivery.SendContext {
        val missingBackend = primary as String? == null
        var missing = if (missingBackend) " backendName" else ""
        if (tertiary as transport.Priority? == null) {
            missing = missing + " priority"
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return delivery.SendContext(
            primary as String,
            secondary as ByteArray?,
            tertiary as transport.Priority
        )
    }

    /**
     * Same pattern as buildConfig: with only delta set, the message is "Missing required
     * properties: maxAllowedDelay flags".
     */
    public fun buildPolicy(): scheduling.SchedulingConfig {
        val missingDelta = primary as Long? == null
        var missing = if (missingDelta) " delta" else ""
        if (secondary as Long? == null) {
            missing = missing + " maxAllowedDelay"
        }
        if ((tertiary as Set<*>?) == null) {
            missing = missing + " flags"
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return scheduling.SchedulingConfig(
            primary as Long,
            secondary as Long,
            tertiary as Set<*>
        )
    }

    /**
     * The map in primary must hold an encoder for report.Payload; otherwise EncodingException is
     * thrown before anything is written. The context shares both maps and the fallback encoder in
     * tertiary.
     */
    @Throws(IOException::class)
    public fun encodeTo(payload: report.Payload?, byteArrayOutputStream: ByteArrayOutputStream) {
        val objectEncoders = primary as Map<Class<*>, Any>
        val context = proto.EncoderContext(
            byteArrayOutputStream,
            objectEncoders,
            secondary as Map<Class<*>, Any>,
            tertiary as encoding.ObjectEncoder
        )
        val encoder: encoding.Encoder = objectEncoders[report.Payload::class.java] as encoding.ObjectEncoder?
            ?: throw encoding.EncodingException("No encoder for " + report.Payload::class.java.toString())
        encoder.encode(payload, context)
    }

    /**
     * Runs the task through the serial executor built by the kind 13 constructor around the
     * executor given there.
     */
    public fun execute2(runnable: Runnable) {
        (primary as tasks.SerialExecutor).execute(runnable)
    }

    /**
     * Local and anonymous classes have no canonical name and are rejected. Other classes are
     * stored under the default key prefix followed by their canonical name.
     */
    public fun getViewModel(modelClass: Class<*>): StoredViewModel {
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return getViewModelByKey(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName")
    }

    public fun getViewModelByKey(modelClass: Class<*>, key: String): StoredViewModel {
        val store = primary as ViewModelTable
        val existing = store.models[key]
        // An existing entry of the right class is reused; otherwise a new one is created and
        // stored, and the value it replaces has its clear() called.
        if (modelClass.isInstance(existing)) {
            return existing as StoredViewModel
        }
        // The key is added to the creation extras under ym.k before the factory is asked.
        val creationExtras = extras.MutableExtras(tertiary as extras.Extras)
        creationExtras.map.put(ym.k, key)
        // A factory that does not implement the extras-taking create raises AbstractMethodError
        // and is then asked through the one-argument create.
        val viewModel: StoredViewModel = try {
            (secondary as ViewModelCreator).create(modelClass, creationExtras) as StoredViewModel
        } catch (e: AbstractMethodError) {
            (secondary as ViewModelCreator).create(modelClass) as StoredViewModel
        }
        val previous = (primary as ViewModelTable).models.put(key, viewModel)
        // This is reached only when the stored entry was not an instance of modelClass, so an
        // entry of another class under the same key is cleared and replaced.
        if (previous != null) {
            previous.clear()
        }
        return viewModel
    }

    /**
     * Always reports true.
     */
    public final override fun isShowing(): Boolean {
        return true
    }

    /**
     * Returns null when the provider is disabled or when any exception is thrown, such as a
     * SecurityException without location permission; the exception is logged.
     */
    public fun getLastKnownLocation2(provider: String): Location? {
        return try {
            if ((secondary as LocationManager).isProviderEnabled(provider)) {
                return (secondary as LocationManager).getLastKnownLocation(provider)
            }
            null
        } catch (e: Exception) {
            Log.d("TwilightManager", "Failed to get last known location", e)
            null
        }
    }

    public final override fun toString(): String {
        when (kind) {
            // Prints the nine strengths of the Variable in primary. When primary is null, which
            // the kind 4 constructor leaves it, the output is "[ ] null".
            4 -> {
                var text = "[ "
                if ((primary as solver.Variable?) != null) {
                    var i = 0
                    while (i < 9) {
                        text = text + (primary as solver.Variable).strengths[i] + " "
                        i++
                    }
                }
                return text + "] " + (primary as solver.Variable?)
            }

            else -> return super.toString()
        }
    }

    /**
     * Binds the id, or NULL, to the one parameter and reads only the first row, so null is
     * returned when no row matches. The cursor is closed and the query released in finally, even
     * when a column lookup throws.
     */
    public fun findSystemIdInfo(
        workSpecId: String?,
    ): model.SystemIdInfo? {
        val query = db.Query.acquire(
            "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?",
            1
        )
        if (workSpecId == null) {
            query.bindNull(1)
        } else {
            query.bindString(workSpecId, 1)
        }
        val database = primary as db.Database
        database.assertNotSuspending()
        val cursor: Cursor = database.query(query)
        return try {
            val idColumn = cursors.CursorUtil.getColumnIndexOrThrow(
                cursor,
                "work_spec_id"
            )
            val systemIdColumn = cursors.CursorUtil.getColumnIndexOrThrow(
                cursor,
                "system_id"
            )
            if (cursor.moveToFirst()) {
                model.SystemIdInfo(
                    cursor.getString(idColumn),
                    cursor.getInt(systemIdColumn)
                )
            } else {
                null
            }
        } finally {
            cursor.close()
            query.release()
        }
    }

    public final override fun getIcon(): Drawable? {
        return secondary as Drawable?
    }

    /**
     * Only encodings in the set held by primary are accepted; any other value, including null, is
     * rejected with a message listing the supported set.
     */
    public fun createEncoder(requested: transport.Encoding?): channel.EventChannel {
        if ((primary as Set<*>).contains(requested)) {
            return channel.EventChannel(
                secondary as delivery.SendContext,
                "PLAY_BILLING_LIBRARY",
                requested as transport.Encoding,
                ym.l,
                tertiary as delivery.EventSender?
            )
        } else {
            throw IllegalArgumentException(
                String.format(
                    "%s is not supported byt this factory. Supported encodings are: %s.",
                    requested,
                    primary
                )
            )
        }
    }

    /**
     * Zero means no string resource, so the text in tertiary is used; any other value is treated
     * as a resource id.
     */
    public final override fun setIconRes(i: Int) {
        if (i == 0) {
            (primary as Toolbar).setNavigationContentDescription(tertiary as CharSequence?)
        } else {
            (primary as Toolbar).setNavigationContentDescription(i)
        }
    }


    /**
     * Open hook called by setValues; by default it ignores the frame and returns tertiary, which
     * is the EffectValue for kind 14.
     */
    public open fun getResult(frameInfo: animation.FrameInfo): Any? {
        return tertiary
    }

    /**
     * Every call overwrites the same FrameInfo in primary and then asks getResult, so the frame is
     * only valid until the next call.
     */
    public fun setValues(
        startFrame: Float,
        endFrame: Float,
        startValue: Any?,
        endValue: Any?,
        linearProgress: Float,
        interpolatedProgress: Float,
        overallProgress: Float,
    ): Any? {
        val frameInfo = primary as animation.FrameInfo
        frameInfo.startFrame = startFrame
        frameInfo.endFrame = endFrame
        frameInfo.startValue = startValue
        frameInfo.endValue = endValue
        frameInfo.linearProgress = linearProgress
        frameInfo.interpolatedProgress = interpolatedProgress
        frameInfo.overallProgress = overallProgress
        return getResult(frameInfo)
    }

    /**
     * For kind 13 this is the main-thread executor built in that constructor.
     */
    final override fun getExecutor(): Executor? {
        return tertiary as Executor?
    }

    /**
     * Kind 3: the context and location manager are stored with a fresh LocationState in tertiary;
     * getLastKnownLocation2 reads the manager from secondary.
     */
    constructor(context: Context, locationManager: LocationManager) {
        kind = 3
        tertiary = LocationState()
        primary = context
        secondary = locationManager
    }

    /**
     * Kind 8: the no-argument Handler binds to the calling thread's Looper, and it throws when
     * that thread has none, so this must run on a Looper thread.
     */
    constructor(provider: androidx.lifecycle.LifecycleOwner) {
        kind = 8
        primary = androidx.lifecycle.LifecycleRegistry(provider)
        secondary = Handler()
    }

    constructor(store: ViewModelTable, factory: support.SimpleViewModelFactory) :
            this(store, factory, extras.EmptyExtras.INSTANCE)

    /**
     * The integer argument is ignored and only distinguishes this signature.
     */
    constructor(store: ViewModelTable, factory: support.SimpleViewModelFactory, ignored: Int) :
            this(store, factory)

    /**
     * Kind 9: the view-model table, factory and default extras are used by getViewModelByKey.
     */
    constructor(store: ViewModelTable, factory: ViewModelCreator, defaultExtras: extras.Extras) {
        kind = 9
        primary = store
        secondary = factory
        tertiary = defaultExtras
    }

    /**
     * Uses the owner's default extras when it supplies them, and empty extras otherwise.
     */
    constructor(owner: ViewModelTableOwner, factory: extras.InitializerFactory) : this(
        owner.getViewModelTable(),
        factory,
        if (owner is DefaultExtrasOwner) owner.getDefaultExtras() else extras.EmptyExtras.INSTANCE
    )

    /**
     * Kind 21 stores the source, context and uri in that slot order.
     */
    constructor(source: qh, context: Context, uri: Uri) {
        kind = 21
        primary = source
        secondary = context
        tertiary = uri
    }

    /**
     * Kind 28: receive reads input, writePacket writes output, and a fresh codec in tertiary is
     * shared by send, receive and sendError.
     */
    constructor(input: InputStream, output: OutputStream) {
        kind = 28
        primary = input
        secondary = output
        tertiary = codec.MessageCodec()
    }

    /**
     * The arguments fill tertiary first, then primary and secondary.
     */
    constructor(tertiaryValue: Any?, primaryValue: Any?, secondaryValue: Any?, kind: Int) {
        this.kind = kind
        tertiary = tertiaryValue
        primary = primaryValue
        secondary = secondaryValue
    }

    /**
     * Same as the previous constructor but in slot order; the last integer only tells the
     * signatures apart.
     */
    constructor(primaryValue: Any?, secondaryValue: Any?, tertiaryValue: Any?, kind: Int, ignored: Int) {
        this.kind = kind
        primary = primaryValue
        secondary = secondaryValue
        tertiary = tertiaryValue
    }

    constructor(runnable: Runnable) {
        kind = 6
        secondary = CopyOnWriteArrayList<Any>()
        tertiary = HashMap<Any, Any>()
        primary = runnable
    }

    /**
     * Kind 13: the main-thread executor in tertiary is given this instance, and primary serializes
     * work on the supplied executor.
     */
    constructor(executor: Executor) {
        kind = 13
        secondary = Handler(Looper.getMainLooper())
        tertiary = executors.MainThreadExecutor(0, this)
        primary = tasks.SerialExecutor(executor)
    }

    /**
     * Kind 12: the insert adapter and delete statement are built with this instance and the
     * database, for insertInTransaction and deleteByWorkSpecId.
     */
    constructor(database: db.Database) {
        kind = 12
        primary = database
        secondary = model.IdInsertAdapter(this, database, 2)
        tertiary = model.IdDeleteStatement(this, database, 2)
    }

    constructor(value: effects.EffectValue) {
        kind = 14
        primary = animation.FrameInfo()
        tertiary = value
    }

    /**
     * Kind 4 stores the two rows in tertiary and secondary and leaves primary null.
     */
    constructor(row: solver.GoalRow, other: solver.GoalRow) {
        kind = 4
        tertiary = row
        secondary = other
    }

    /**
     * Kind 5: an empty list for collectMatchedWidgets, a reusable Measure spec for measureChild,
     * and the root container that measureWidget lays out.
     */
    constructor(container: widgets.WidgetContainer) {
        kind = 5
        primary = ArrayList<Any>()
        secondary = measure.Measure()
        tertiary = container
    }
}
