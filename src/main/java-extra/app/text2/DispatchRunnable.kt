package app.text2

import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.util.ArrayMap
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.o00Oo00_2
import androidx.camera.camera2.internal.o00oO0o_2
import androidx.camera.core.impl.o000Oo0_2
import androidx.camera.core.impl.o00O0O0_2
import androidx.camera.core.impl.o00O0OO0_2
import androidx.camera.core.impl.o00OO00O
import androidx.camera.view.PreviewView
import androidx.room.o00O00O_2
import app.EventBus
import app.camera.dual.BindArgsOpen
import app.camera.dual.OpenHelperConfig
import app.camera.preview.CallbackDispatcher
import app.camera.util.BindArgs
import app.camera.util.BooleanResultHolder
import app.camera.util.OutputSurfaceProvider
import app.pay.wechat.CaptureCallbackHolder
import tasks.ResultCallback
import app.dialog.DialogListener
import app.dispatch2.TaskDispatcher
import androidx.camera.core.impl.utils.executor.CameraXExecutors as ExecutorProvider
import app.function.ResultConsumer
import app.futures.ImageRequestFactory
import androidx.camera.core.processing.util.GLUtils as GlUtil
import app.preview.PreviewViewHolder
import app.previewimpl.BleStringCallback
import app.result.TaskResult
import app.tasks.CameraFutureUtils
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.o000000_2
import com.google.common.util.concurrent.o000OO_2
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicReference
import ui.overlay.AiTypeHolder
import ui.overlay.AppVersionCallback
import ui.overlay.BleFailCallback
import ui.overlay.CaseRepository
import ui.overlay.DeviceAddCallbackB
import ui.overlay.InvalidationRunner

/**
 * Second copy of DispatchRunnable, outside the build: the kinds that nothing constructs (0 to 12,
 * 14 to 17, 19 to 26: CameraX, Room, Guava, Firebase messaging and appcompat internals under
 * other names, which exist nowhere), with the kind-22 constructor that nothing calls. The build's
 * DispatchRunnable keeps the map screens' kinds (27, 28 and the default) and two that compile.
 */
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Runnable {

    /**
     * Secondary constructor always selects kind 22; the tag argument is accepted but never stored.
     */
    constructor(future: o000000_2, input: ListenableFuture<*>, tag: Int) : this(22, future, input)

    @Suppress("UNCHECKED_CAST")
    override fun run() { when (kind) {
    0 -> (first as ActivityLauncher).addObserverForBackInvoker(second as OnPlanChangeObserver)
    1 -> (first as AppVersionCallback).let { cb -> (second as o000Oo0_2<AppVersionCallback>).OooO0O0(cb) }
    2 -> { (first as AiTypeHolder).reset(); (second as AiTypeHolder?)?.reset() }
    3 -> (first as BleFailCallback).let { cb -> (second as o000Oo0_2<BleFailCallback>).OooO0O0(cb) }
    10 -> ((first as PreviewViewHolder).view as PreviewView).Oooooo0.OoooOO0(second as InvalidationRunner)
    // The pending slots are cleared only when they still hold this exact runner (reference
    // equality), so a newer registration is left intact.
    11 -> { val h = first as BleStringCallback; val r = second as InvalidationRunner; val p = h.pending; if (p != null && p === r) { h.pending = null; h.pendingAlt = null }; val u = h.updater; if (u != null) { u.dispose(); h.updater = null } }
    // The texture and surface are created after the GL state checks; the frame listener is
    // attached last, once the runner is bound and attached.
    6 -> { val o = first as BooleanResultHolder; val r = second as InvalidationRunner; o.renderCount++; val s = o.settings; GlUtil.checkInitializedOrThrow(s.glTarget, true); GlUtil.checkGlThreadOrThrow(s.glBuffer); val st = SurfaceTexture(s.glTexture); val size = r.size; st.setDefaultBufferSize(size.width, size.height); val surface = Surface(st); val c = o.outputSize; r.bind(c, TaskDispatcher(6, o, r)); r.attach(surface, c, BindArgs(o, r, st, surface)); st.setOnFrameAvailableListener(o, o.frameLoopHandler) }
    // Front-flagged runners use the primary texture id, and only the secondary texture gets a
    // frame listener here.
    8 -> { val o = first as OpenHelperConfig; val r = second as InvalidationRunner; o.count++; val s = o.settings; val front = r.flagged; val size = r.size; GlUtil.checkInitializedOrThrow(s.glTarget, true); GlUtil.checkGlThreadOrThrow(s.glBuffer); val st = SurfaceTexture(if (front) s.primaryId else s.secondaryId); st.setDefaultBufferSize(size.width, size.height); val surface = Surface(st); r.attach(surface, o.outputSize, BindArgsOpen(o, st, surface)); if (front) o.primaryTexture = st else { o.secondaryTexture = st; st.setOnFrameAvailableListener(o, o.frameLoopHandler) } }
    // The returned buffer is recorded per provider so it can be looked up or released later.
    9 -> { val o = first as OpenHelperConfig; val out = second as OutputSurfaceProvider; val buf = out.getSurface(o.outputSize, CallbackDispatcher(2, o, out)); o.settings.setOutputSurface(buf); o.surfaces.put(out, buf) }
    5 -> { val o = first as BooleanResultHolder; val out = second as OutputSurfaceProvider; val buf = out.getSurface(o.outputSize, CallbackDispatcher(1, o, out)); o.settings.setOutputSurface(buf); o.surfaces.put(out, buf) }
    // A key of -1 means no tag is set; enter tags get a nanoTime timestamp and exit tags are
    // cleared to null.
    12 -> { val l = first as DialogListener; val vs = second as Array<View>; val k1 = l.enterTagKey; val k2 = l.exitTagKey; if (k1 != -1) { for (v in vs) v.setTag(k1, System.nanoTime()) }; if (k2 != -1) for (i in vs.indices) vs[i].setTag(k2, null) }
    7 -> { val o = first as OutputSurfaceProvider; ((second as AtomicReference<*>).get() as ResultConsumer).accept(CaseRepository(o)) }
    4 -> (first as DeviceAddCallbackB).register(second as InvalidationRunner)
    14 -> { val c = first as androidx.camera.camera2.internal.OooOOOO_2; val e = second as EventBus; val b = c.OooOo0O(); CameraFutureUtils.addCallback(true, ImageRequestFactory.getFuture(androidx.camera.camera2.internal.OooO_2(c, b)), e, ExecutorProvider.directExecutor()) }
    15 -> { val c = first as androidx.camera.camera2.internal.OooOOOO_2; val cb = second as androidx.camera.core.impl.OooOOOO_2; val h = c.OooOo; (h.pending as HashSet<Any?>).remove(cb); (h.callbacks as ArrayMap<Any?, Any?>).remove(cb) }
    // Matching listeners are collected first and removed afterwards, so the set is not modified
    // while it is being iterated.
    16 -> { val h = first as CaptureCallbackHolder; val res = second as TotalCaptureResult; val rm = HashSet<androidx.camera.camera2.internal.OooOOO_2>(); val all = h.listeners as HashSet<androidx.camera.camera2.internal.OooOOO_2>; val it = all.iterator(); while (it.hasNext()) { val l = it.next(); if (l.OooO0oO(res)) rm.add(l) }; if (rm.isNotEmpty()) all.removeAll(rm) }
    17 -> (first as o00O0O0_2).OooO00o(second as o00O0OO0_2)
    // The entry is dropped only when both flags are false; it stays while the other flag remains
    // set.
    20 -> { val h = first as o00oO0o_2; val k = second as String; h.OooOOoo("Use case $k INACTIVE", null); val c = h.o000oOoO.OooO0O0 as LinkedHashMap<String, o00OO00O>; if (c.containsKey(k)) { val l = c[k]!!; l.OooO0o = false; if (!l.OooO0o0) c.remove(k) }; h.Oooo0O0() }
    // The finally block ensures the second object's completion call runs even when the wrapped
    // task throws.
    21 -> { val t = first as Runnable; val g = second as o00O00O_2; try { t.run() } finally { g.OooO00o() } }
    // When no session value is held, false is posted instead of querying.
    19 -> { val h = first as o00oO0o_2; val b = second as EventBus; val s = h.oo000o; if (s == null) b.post(false) else { val k = o00oO0o_2.OooOo0O(s); b.post(h.o000oOoO.OooO0oo(k)) } }
    // Propagates the input future's outcome into the target: cancellation cancels it without
    // interrupting, a failed future passes on its unwrapped cause, and the finally block runs on
    // every path.
    22 -> { val t = first as o000000_2; val f = second as ListenableFuture<*>; try { if (f.isCancelled) { t.Oooooo0 = null; t.cancel(false) } else try { o000OO_2.OooO0O0(f) } catch (e: ExecutionException) { t.OooOOo0(e.cause) } catch (e: Throwable) { t.OooOOo0(e) } } finally { t.OooOOOo(null) } }
    23 -> (first as o000000_2).OooOOOo(second as TaskResult)
    24 -> (first as com.google.firebase.messaging.OooOOOO_2).OooO00o(second as Intent)
    25 -> { val t = first as com.google.firebase.messaging.o00O0O_2; val r = second as ResultCallback; try { r.setResult(t.OooO0O0()) } catch (e: Exception) { r.setException(e) } }
    // The view is made focusable before requesting focus, because requestFocus fails on a
    // non-focusable view; the value 1 is InputMethodManager.SHOW_IMPLICIT.
    26 -> { val d = first as o00Oo00_2; val f = second as EditText; f.isFocusable = true; f.isFocusableInTouchMode = true; f.requestFocus(); val im = (d.OoooOOO as Context).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager; im.showSoftInput(f, 1) }
    } }
}
