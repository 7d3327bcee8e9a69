/*
 * Holds one integer mode and two untyped slots, and each method reads the slots as whatever its
 * mode's constructor stored there. The default kind constructor builds a table from operator codes
 * to evaluators with a fallback evaluator, which OooO0o0 uses to dispatch. Kind 10 holds two
 * priority-ordered rule maps that OooO0oO runs, and the index/size constructor fills an atomic
 * array lazily through the three f3 getters. The writer constructor backs a
 * write-to-temp-then-rename routine, and the holder constructor backs call(), which turns pending
 * steps into one combined future. get() either hashes a string into a 16-byte digest or encodes
 * another source's bytes, and accept and then build a service parcel and a task fallback; calling
 * a method on an instance built for a different mode fails its casts.
 */
package com.google.android.gms.internal.measurement

import api.signin.BiConsumerCallback
import app.api.core.MissingFeatureException
import app.api.core.StatusException
import app.callback11.PlaybackCallbacks
import app.camera.dispatch.PairConsumer
import app.core.helper.AddTaskNameBinding
import app.encoding.ListGuard
import codec.ByteEncoder
import collection.FrozenList
import com.google.common.util.concurrent.ListenableFuture
import hashing.Defaults
import hashing.Flags
import hashing.HashValue
import hashing.Hasher128
import hashing.HexDigits
import java.io.FileNotFoundException
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicReferenceArray
import tasks.Continuation2
import tasks.Task

/**
 * Implements several callback interfaces at once; which one can be called depends on the mode and
 * on the types the chosen constructor put in the two slots.
 */
class oOo000o0 : Continuation2, BiConsumerCallback, PairConsumer, w4,
    com.google.common.util.concurrent.o0OO00O_2 {
    /**
     * Mode code, fixed at construction; call(), get() and toString() branch on it. The
     * constructors set 7, 5 or 8 themselves or store the kind that is passed in.
     */
    @JvmField
    val o000oOoO: Int
    /**
     * First slot: an evaluator map, a rule map, an atomic array, a writer, a pending-step list or
     * a message string, depending on mode. It is mutable because OooO0Oo and call() replace it
     * later.
     */
    @JvmField
    var OoooOOO: Any? = null
    /**
     * Second slot: a fallback evaluator, a dispatcher, a holder, an optional syncer array or a
     * delegate, depending on mode; OooO0Oo also replaces it.
     */
    @JvmField
    var OoooOOo: Any? = null

    /**
     * Stores both slots unchecked, so the caller must pass the types the target method casts to;
     * for example, accept needs a String first and an Array<String> second.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        o000oOoO = kind
        OoooOOO = first
        OoooOOo = second
    }

    /**
     * Mode 7. The second slot stays null unless set later, and OooO00o treats null as "no fsync
     * step".
     */
    constructor(writer: o0000O0_2) {
        o000oOoO = 7
        OoooOOO = writer
    }

    /**
     * Kind 6 leaves both slots null, kind 10 creates two empty rule maps, and every other kind
     * builds the operator dispatch table.
     */
    constructor(kind: Int) {
        o000oOoO = kind
        when (kind) {
            // Mode 6 leaves both slots empty.
            6 -> {}
            10 -> {
                // Both maps are keyed by priority; OooO0oO walks the first map completely, in
                // ascending key order, before it starts on the second.
                OoooOOO = TreeMap<Int, oO00o00O>()
                OoooOOo = TreeMap<Int, oO00o00O>()
            }
            else -> {
                // Operator code -> evaluator; the evaluator in the second slot handles everything else.
                OoooOOO = HashMap<String, oOo0000O>()
                // Any operator name not registered below is sent to this evaluator by OooO0o0.
                OoooOOo = oOo0000O(6)

                val bitwise = oOo0000O(0)
                val bitwiseOps = bitwise.OooO00o
                bitwiseOps.add(zzbl.zze)
                bitwiseOps.add(zzbl.zzf)
                bitwiseOps.add(zzbl.zzg)
                bitwiseOps.add(zzbl.zzh)
                bitwiseOps.add(zzbl.zzi)
                bitwiseOps.add(zzbl.zzj)
                bitwiseOps.add(zzbl.zzk)
                // OooO0OO reads the evaluator's list when it is called, so each list must be
                // filled before registration; an operator added later would not be mapped.
                // Registration order also matters, because a code that appears in two groups ends
                // up mapped to the later group.
                OooO0OO(bitwise)

                val comparison = oOo0000O(1)
                val comparisonOps = comparison.OooO00o
                comparisonOps.add(zzbl.zzx)
                comparisonOps.add(zzbl.zzL)
                comparisonOps.add(zzbl.zzM)
                comparisonOps.add(zzbl.zzN)
                comparisonOps.add(zzbl.zzO)
                comparisonOps.add(zzbl.zzQ)
                comparisonOps.add(zzbl.zzR)
                comparisonOps.add(zzbl.zzW)
                OooO0OO(comparison)

                val controlFlow = oOo0000O(2)
                val controlFlowOps = controlFlow.OooO00o
                controlFlowOps.add(zzbl.zzc)
                controlFlowOps.add(zzbl.zzl)
                controlFlowOps.add(zzbl.zzm)
                controlFlowOps.add(zzbl.zzn)
                controlFlowOps.add(zzbl.zzt)
                controlFlowOps.add(zzbl.zzp)
                controlFlowOps.add(zzbl.zzu)
                controlFlowOps.add(zzbl.zzz)
                controlFlowOps.add(zzbl.zzP)
                controlFlowOps.add(zzbl.zzac)
                controlFlowOps.add(zzbl.zzaf)
                controlFlowOps.add(zzbl.zzai)
                controlFlowOps.add(zzbl.zzaj)
                OooO0OO(controlFlow)

                val logical = oOo0000O(3)
                val logicalOps = logical.OooO00o
                logicalOps.add(zzbl.zzb)
                logicalOps.add(zzbl.zzV)
                logicalOps.add(zzbl.zzY)
                OooO0OO(logical)

                val loops = oOo0000O(4)
                val loopOps = loops.OooO00o
                loopOps.add(zzbl.zzA)
                loopOps.add(zzbl.zzB)
                loopOps.add(zzbl.zzC)
                loopOps.add(zzbl.zzD)
                loopOps.add(zzbl.zzE)
                loopOps.add(zzbl.zzF)
                loopOps.add(zzbl.zzG)
                loopOps.add(zzbl.zzan)
                OooO0OO(loops)

                val arithmetic = oOo0000O(5)
                val arithmeticOps = arithmetic.OooO00o
                arithmeticOps.add(zzbl.zza)
                arithmeticOps.add(zzbl.zzv)
                arithmeticOps.add(zzbl.zzS)
                arithmeticOps.add(zzbl.zzT)
                arithmeticOps.add(zzbl.zzU)
                arithmeticOps.add(zzbl.zzaa)
                arithmeticOps.add(zzbl.zzab)
                arithmeticOps.add(zzbl.zzad)
                arithmeticOps.add(zzbl.zzae)
                arithmeticOps.add(zzbl.zzah)
                OooO0OO(arithmetic)

                val values = oOo0000O(7)
                val valueOps = values.OooO00o
                valueOps.add(zzbl.zzd)
                valueOps.add(zzbl.zzo)
                valueOps.add(zzbl.zzr)
                valueOps.add(zzbl.zzs)
                valueOps.add(zzbl.zzy)
                valueOps.add(zzbl.zzH)
                valueOps.add(zzbl.zzJ)
                valueOps.add(zzbl.zzK)
                valueOps.add(zzbl.zzX)
                valueOps.add(zzbl.zzag)
                valueOps.add(zzbl.zzak)
                valueOps.add(zzbl.zzal)
                valueOps.add(zzbl.zzam)
                OooO0OO(values)
            }
        }
    }

    /**
     * Mode 5. The size sets the valid index range for the three f3 getters; an out-of-range index
     * throws from AtomicReferenceArray.
     */
    constructor(dispatcher: oO0O0O0o, size: Int) {
        o000oOoO = 5
        OoooOOo = dispatcher
        OoooOOO = AtomicReferenceArray<f3?>(size)
    }

    /**
     * Mode 8. The first slot stays null until call() claims the holder's pending steps.
     */
    constructor(holder: p5) {
        o000oOoO = 8
        OoooOOo = holder
    }

    // Writes into a temporary sibling file first, then renames it over the target.
    @Throws(IOException::class)
    override fun OooO00o(request: v4): Any? {
        val targetUri = request.OooO0Oo
        val tempCounter = l5.OooO00o

        val id = android.os.Process.myPid()
        val tId = Thread.currentThread().id
        val now = System.currentTimeMillis()
        val count = l5.OooO00o.getAndIncrement()

        // Process id, thread id, time and a shared counter together keep the names of concurrent
        // writers apart; for example, pid 12, thread 3, time 1000 and count 0 give
        // ".mobstore_tmp-12-3-1000-0".
        val filename = ".mobstore_tmp-$id-$tId-$now-$count"

        // The suffix is appended to the path string itself, so "/d/f.pb" becomes
        // "/d/f.pb.mobstore_tmp-…": a sibling file in the same directory.
        val tmpUri = targetUri.buildUpon().path(targetUri.path + filename).build()

        val builder = request.OooO00o
        // Opens streams for the temporary URI; element 0 is the one the writer writes to, and the
        // last element is the one that may support sync.
        val streams = request.OooO00o(builder.OooO0Oo(tmpUri))

        val syncTargets = OoooOOo as Array<oOo000o0>?
        if (syncTargets != null) {
            // The first syncer records element 0 and the last stream, but only when that last
            // stream is a g5; otherwise its second slot stays null.
            syncTargets[0].OooO0Oo(streams)
        }

        try {
            val out = streams[0] as OutputStream
            out.use {
                (OoooOOO as o0000O0_2).OooO0O0(out)
                val targets = OoooOOo as Array<oOo000o0>?
                if (targets != null) {
                    // If no g5 was recorded the write fails. Otherwise the outer stream is flushed
                    // before the descriptor is synced, so the bytes still buffered in Java reach
                    // the file before it is forced to storage.
                    val syncer = targets[0]
                    if (syncer.OoooOOo as g5? == null) {
                        throw o000OO0O_2("Cannot sync underlying stream")
                    }
                    (syncer.OoooOOO as OutputStream).flush()
                    (syncer.OoooOOo as g5).o000oOoO.fd.sync()
                }
            }
        } catch (e: Exception) {
            // On any failure the temporary file is deleted (a missing file is ignored) and the
            // error is rethrown, with non-IO exceptions wrapped in IOException; the target file is
            // left untouched.
            try {
                builder.OooO0o0(tmpUri)
            } catch (delE: FileNotFoundException) {
                // ignore
            }
            if (e is IOException) throw e
            throw IOException(e)
        }

        // The rename runs only after the write, the optional sync and the closing of the stream
        // have all succeeded.
        builder.OooO0o(tmpUri, targetUri)
        return null
    }

    /**
     * Returns the single shared f3 for an index. The name and default only matter for whichever
     * call stores its object first; later calls get that object whatever they pass.
     */
    fun OooO0O0(index: Int, name: String, defaultValue: Boolean): f3 {
        val values = OoooOOO as AtomicReferenceArray<f3?>
        val existing = values.get(index)
        if (existing == null) {
            // The object is built before the compare-and-set, so a thread that loses the race
            // discards its own object.
            val created = (OoooOOo as oO0O0O0o).OooO00o(name, defaultValue)
            do {
                if (values.compareAndSet(index, null, created)) {
                    return created
                }
            } while (values.get(index) == null)
            // Another thread filled the slot first, so that thread's object is returned and every
            // caller shares one instance.
            return values.get(index)!!
        }
        return existing
    }

    fun OooO0OO(evaluator: oOo0000O) {
        for (op in evaluator.OooO00o as ArrayList<zzbl>) {
            // Each operator's zzb() text is the key, and an existing key is overwritten.
            val key = op.zzb().toString()
            (OoooOOO as HashMap<String, oOo0000O>)[key] = evaluator
        }
    }

    fun OooO0Oo(mods: ArrayList<*>) {
        // Only when the last stream is a g5 are both slots replaced; otherwise this syncer keeps
        // its previous values.
        val stream = ListGuard.last(mods) as OutputStream
        if (stream is g5) {
            OoooOOo = stream
            OoooOOO = mods[0] as OutputStream
        }
    }

    /**
     * Same lazy pattern as OooO0O0, but it builds a d3 from the dispatcher's r3 source and a long
     * default.
     */
    fun OooO0o(defaultValue: Long, name: String, index: Int): f3 {
        val values = OoooOOO as AtomicReferenceArray<f3?>
        val existing = values.get(index)
        if (existing == null) {
            val source = (OoooOOo as oO0O0O0o).OoooOOO as r3
            val created = d3(name, source, defaultValue)
            do {
                if (values.compareAndSet(index, null, created)) {
                    return created
                }
            } while (values.get(index) == null)
            return values.get(index)!!
        }
        return existing
    }

    /**
     * Only oOo00o0o values are evaluated: their operator name picks a registered evaluator, or
     * else the fallback, together with their arguments. Any other value is returned as it is.
     */
    fun OooO0o0(context: oOO, value: oO00o0): oO00o0 {
        d7.OooOOOO(context)
        if (value is oOo00o0o) {
            val args = value.OoooOOO
            val name = value.o000oOoO
            val evaluators = OoooOOO as HashMap<String, oOo0000O>
            return (if (evaluators.containsKey(name)) evaluators[name] as oOo0000O else OoooOOo as oOo0000O)
                .OooO00o(name, context, args)
        }
        return value
    }

    fun OooO0oO(context: oOO, task: PlaybackCallbacks) {
        // The same wrapped task value is passed to every rule in both maps.
        val value = h1(task)

        val rules = OoooOOO as TreeMap<Int, oO00o00O>
        for (priority in rules.keys) {
            // The task's extra is cloned before each rule runs so that rule's changes can be
            // rolled back.
            val mut = (task.extra as OooO0O0_2).clone()
            val result = rules[priority]!!.OooO0o(context, Collections.singletonList(value))

            // A result that is not an oo0OOoo_2 gets type -1.
            val type = if (result is oo0OOoo_2) d7.OooOO0O(result.o000oOoO) else -1
            // A type of 2 or -1 restores the clone, so that rule's changes to extra are discarded;
            // any other type keeps them. For example, a rule returning a plain value is rolled
            // back.
            if (type == 2 || type == -1) {
                task.extra = mut
            }
        }

        val mutators = OoooOOo as TreeMap<Int, oO00o00O>
        // Second-map rules run after all first-map rules, in ascending key order, and none of
        // their changes is rolled back.
        for (priority in mutators.keys) {
            val result = mutators[priority]!!.OooO0o(context, Collections.singletonList(value))
            if (result is oo0OOoo_2) {
                d7.OooOO0O(result.o000oOoO)
            }
        }
    }

    fun OooO0oo(index: Int, name: String, defaultValue: String): f3 {
        val values = OoooOOO as AtomicReferenceArray<f3?>
        val existing = values.get(index)
        if (existing == null) {
            val source = (OoooOOo as oO0O0O0o).OoooOOO as r3
            val created = e3(name, source, defaultValue)
            do {
                if (values.compareAndSet(index, null, created)) {
                    return created
                }
            } while (values.get(index) == null)
            return values.get(index)!!
        }
        return existing
    }

    override fun accept(arg1: Any?, arg2: Any?) {
        val resultCallback = arg2 as tasks.ResultCallback<*>
        val serviceClient = arg1 as c1
        val callCode = a1.OooOO0o
        val wrapper = y0(resultCallback)
        val service = serviceClient.OooOOO0() as b1
        val brokerArgs = OoooOOo as Array<String>
        val brokerMsg = OoooOOO as String

        // The write order is a wrapped callback, the message, 0, the argument array and a null
        // byte array, then a transaction with code 1; the receiver reads fields in this same
        // order.
        val parcel = service.OoooO0O()
        ParcelHelpers.writeStrongInterface(parcel, wrapper)
        parcel.writeString(brokerMsg)
        parcel.writeInt(0)
        parcel.writeStringArray(brokerArgs)
        parcel.writeByteArray(null)
        service.OoooOO0(parcel, 1)
    }

    override fun call(): ListenableFuture<*> {
        when (o000oOoO) {
            8 -> {
                val holder = OoooOOo as p5
                val id = "${holder.OooO00o}"

                val traceScope = o00O000o_2.OooO0O0("Initialize $id")

                return traceScope.use {
                    synchronized(holder.OooO0oO) {
                        // On the first call the holder's steps are moved here under the holder's
                        // lock, and the holder is left with an empty list. Later calls reuse the
                        // captured list, so a holder's steps are claimed only once; a holder with
                        // 3 steps leaves 3 here and 0 there.
                        if (OoooOOO as List<*>? == null) {
                            OoooOOO = holder.OooO
                            holder.OooO = Collections.emptyList()
                        }
                    }
                    val pending = OoooOOO as List<com.google.common.util.concurrent.oo0o0Oo_2>
                    val results = ArrayList<ListenableFuture<*>>(pending.size)
                    val context = u5(OoooOOo as p5)

                    // An exception from one step is passed to o000OO_2.OooO0OO and the result is
                    // added in that step's place, so the remaining steps still run.
                    for (step in pending) {
                        try {
                            results.add(step.apply(context))
                        } catch (e: Exception) {
                            results.add(com.google.common.util.concurrent.o000OO_2.OooO0OO(e))
                        }
                    }

                    // Results keep step order. The combined future is built, given its completion
                    // block, started, and then registered with the trace scope before the scope
                    // closes.
                    val combined = FrozenList.copyOf(results)
                    val block = OooO00o_2(this, 2)
                    val actualFuture = com.google.common.util.concurrent.o000000_2(combined, true)
                    actualFuture.OoooooO = com.google.common.util.concurrent.o000OOo_2(actualFuture, block)
                    actualFuture.OooOOo()
                    traceScope.OooO0O0(actualFuture)
                    actualFuture
                }
            }
            else -> {
                // Installs the w6 from the first slot as current, keeping the previous value, so
                // the delegate runs with it.
                val listener = g6.OooO0OO()
                val old = g6.OooO0O0(listener, OoooOOO as w6)
                val delegate = OoooOOo as com.google.common.util.concurrent.o0OO00O_2
                try {
                    return delegate.call()
                } catch (e: Throwable) {
                    // Any throwable is reported to e6 and rethrown unchanged.
                    e6.OooO00o(e)
                    throw e
                } finally {
                    // The previous value is restored even when the delegate throws.
                    g6.OooO0O0(listener, old)
                }
            }
        }
    }

    override fun get(): Any? {
        when (o000oOoO) {
            3 -> {
                // 128-bit hash of the payload, handed to the binding's encoder.
                val opts = OoooOOO as AddTaskNameBinding
                val payload = OoooOOo as String

                val seed = Defaults.seed
                val flags = Flags.kind
                // The payload bytes use the platform default charset, so the same string can hash
                // differently on a device with a different default.
                val hasher = Hasher128().putBytes(payload.toByteArray(Charset.defaultCharset()))
                val buffer = hasher.buffer
                // A zero byte follows the payload, and a block is flushed early once fewer than 8
                // bytes of room remain.
                buffer.put(0.toByte())
                if (buffer.remaining() < 8) hasher.flushBlock()
                val finalHasher = hasher.putBytes("".toByteArray(Charset.defaultCharset()))
                // The empty string adds no bytes; the flush processes any full block, and flip()
                // leaves the unprocessed tail readable.
                finalHasher.flushBlock()
                val block = finalHasher.buffer
                block.flip()

                // Mix in the trailing partial block.
                if (block.remaining() > 0) {
                    // The length is increased by the tail size before mixing, so the finalization
                    // below counts every byte.
                    finalHasher.length = block.remaining() + finalHasher.length
                    val remaining = block.remaining()
                    var k2 = 0L
                    val k1: Long
                    when (remaining) {
                        in 1..7 -> {
                            // With 1 to 7 tail bytes, they are packed little-endian into k1 and k2
                            // stays 0; for example, 3 bytes give k1 = b0 | b1<<8 | b2<<16.
                            var low = 0L
                            if (remaining >= 7) low = low xor ((block.get(6).toLong() and 0xffL) shl 48)
                            if (remaining >= 6) low = low xor ((block.get(5).toLong() and 0xffL) shl 40)
                            if (remaining >= 5) low = low xor ((block.get(4).toLong() and 0xffL) shl 32)
                            if (remaining >= 4) low = low xor ((block.get(3).toLong() and 0xffL) shl 24)
                            if (remaining >= 3) low = low xor ((block.get(2).toLong() and 0xffL) shl 16)
                            if (remaining >= 2) low = low xor ((block.get(1).toLong() and 0xffL) shl 8)
                            k1 = low xor (block.get(0).toLong() and 0xffL)
                        }
                        in 8..15 -> {
                            // With 8 to 15 tail bytes, bytes 8 and up are packed little-endian
                            // into k2, and k1 is read from the first 8 bytes; for example, 10
                            // bytes give k2 = b8 | b9<<8.
                            if (remaining >= 15) k2 = k2 xor ((block.get(14).toLong() and 0xffL) shl 48)
                            if (remaining >= 14) k2 = k2 xor ((block.get(13).toLong() and 0xffL) shl 40)
                            if (remaining >= 13) k2 = k2 xor ((block.get(12).toLong() and 0xffL) shl 32)
                            if (remaining >= 12) k2 = k2 xor ((block.get(11).toLong() and 0xffL) shl 24)
                            if (remaining >= 11) k2 = k2 xor ((block.get(10).toLong() and 0xffL) shl 16)
                            if (remaining >= 10) k2 = k2 xor ((block.get(9).toLong() and 0xffL) shl 8)
                            if (remaining >= 9) k2 = k2 xor (block.get(8).toLong() and 0xffL)
                            k1 = block.long
                        }
                        else -> throw AssertionError("Should never get here.")
                    }
                    val previousH1 = finalHasher.h1
                    finalHasher.h1 =
                        java.lang.Long.rotateLeft(k1 * -8663945395140668459L, 31) * 5545529020109919103L xor previousH1
                    finalHasher.h2 = finalHasher.h2 xor
                        (java.lang.Long.rotateLeft(k2 * 5545529020109919103L, 33) * -8663945395140668459L)
                    // Marks the tail as consumed.
                    block.position(block.limit())
                }

                // Finalization.
                val hashLow = finalHasher.h1
                // The byte count is folded into both halves, and each half then goes through the
                // same shift-and-multiply mix; the final values are h1 = a + b and h2 = b + h1.
                val length = finalHasher.length.toLong()
                val mixed = length xor finalHasher.h2
                val sum1 = (hashLow xor length) + mixed
                val sum2 = mixed + sum1
                val f1 = (sum1 xor (sum1 ushr 33)) * -49064778989728563L
                val g1 = (f1 xor (f1 ushr 33)) * -4265267296055464877L
                val f2 = (sum2 xor (sum2 ushr 33)) * -49064778989728563L
                val g2 = (f2 xor (f2 ushr 33)) * -4265267296055464877L
                val mix2 = g2 xor (g2 ushr 33)
                finalHasher.h1 = (g1 xor (g1 ushr 33)) + mix2
                finalHasher.h2 = mix2 + finalHasher.h1

                // The digest is 16 bytes: h1 and then h2, each written little-endian.
                val digest = ByteBuffer.wrap(ByteArray(16)).order(ByteOrder.LITTLE_ENDIAN).putLong(finalHasher.h1)
                    .putLong(finalHasher.h2).array()
                val hexTable = HexDigits.chars
                HashValue(digest)
                val digestCopy = digest.clone()
                // The encoder is given a copy, so it cannot modify the digest array.
                return (opts.encoder as ByteEncoder).encode(digestCopy)
            }
            else -> {
                val ab = OoooOOO as AddTaskNameBinding
                val source = OoooOOo as o000Oo0_2
                // Encodes the source's bytes with the binding's encoder.
                return (ab.encoder as ByteEncoder).encode(source.OooOO0())
            }
        }
    }

    /**
     * A MissingFeatureException, or a StatusException with code 29514, makes this retry through
     * api.OooO0Oo with the source's value; any other outcome, success included, returns the
     * original task.
     */
    override fun then(task: Task): Any {
        val missingFeature = task.exception is MissingFeatureException
        val source = OoooOOo as y1
        val api = OoooOOO as a1
        if (missingFeature) {
            return api.OooO0Oo(source.OooOo00())
        }
        val err = task.exception
        if (err is StatusException) {
            if (err.status.code == 29514) {
                return api.OooO0Oo(source.OooOo00())
            }
        }
        return task
    }

    override fun toString(): String {
        return when (o000oOoO) {
            // Mode 9 shows the delegate held in the second slot; every other mode uses the default
            // text.
            9 -> {
                val delegate = OoooOOo as com.google.common.util.concurrent.o0OO00O_2
                "propagating=[$delegate]"
            }
            else -> super.toString()
        }
    }
}
