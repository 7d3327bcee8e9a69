package app.tasks;

import android.content.Context;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.animation.AnimationUtils;
import androidx.appcompat.app.o000000_2;
import androidx.core.view.o00_2;
import androidx.core.widget.OooO00o_2;
import com.alibaba.android.arouter.exception.HandlerException;
import androidx.preference.EditTextPreferenceDialogFragmentCompat;
import androidx.viewpager.widget.ViewPager;
import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.android.billingclient.api.o00oO0o_2;
import com.android.billingclient.api.o0Oo0oo_2;
import com.android.billingclient.api.o0ooOOo_2;
import com.facebook.imagepipeline.producers.o000O00O_2;
import com.google.common.util.concurrent.o0000O0_2;
import com.fenrofen.base.view.sticker.ApnSaveCallback;
import com.fenrofen.base.view.sticker.StickyGridHeadersGridView;
import com.fenrofen.module_map_google.fragemnt.MapHuntFragment;
import java.lang.ref.ReferenceQueue;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import routing.CountFunc;
import download.DownloadTask;
import imaging.ByteBufferRef;
import app.device.FileLogger;
import app.callback16.CallbackAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import collections.UniqueKeyTreeMap;
import fragments.EliminateDeviceFragment;
import refs.TrackedReference;

/**
 * Second copy of ProgressRunnable, outside the build: the task types that nothing constructs and
 * that name classes or members of other versions or of libraries' internals that exist nowhere
 * (1, 4, 5, 7, 8, 9, 10, 12, 16, 17, 24, 25, 26, 27, 28, with finishWrite and copyStream), and
 * types 20 and 13, which only copies of Guava's internals (com.google.common.util.concurrent.o0000O0_2)
 * and of Glide's RequestManager (src/main/java/com/bumptech/glide, left out of the build) construct.
 */
public final class ProgressRunnable
    implements Runnable
{

    public ProgressRunnable(Object obj, int i)
    {
        taskType = i;
        target = obj;
    }

    private final int taskType;
    private final Object target;

    private final void finishWrite()
    {
        // Takes the pending buffer and its int under the lock and clears the slot and OooO, so a
        // second run finds null and skips the write. The write itself runs outside the lock.
        ByteBufferRef byteBufferRef;
        int i;
        synchronized((o000O00O_2)target)
        {
            o000O00O_2 scheduler = (o000O00O_2)target;
            byteBufferRef = scheduler.OooO0oO;
            i = scheduler.OooO0oo;
            scheduler.OooO0oO = null;
            scheduler.OooO = false;
        }
        if(ByteBufferRef.isValid(byteBufferRef))
        {
            try
            {
                o000O00O_2.OooOOO0((o000O00O_2)target, byteBufferRef, i);
            }
            catch(Throwable throwable)
            {
                // On failure the buffer is closed before the throwable is rethrown. On success it
                // is closed below, so both paths release it.
                ByteBufferRef.closeSafely(byteBufferRef);
                throw throwable;
            }
            byteBufferRef.close();
        }
        o000O00O_2 scheduler = (o000O00O_2)target;
        boolean flag;
        synchronized(scheduler)
        {
            scheduler.OooOO0 = false;
            flag = scheduler.OooOOo0();
        }
        // OooOO0 is cleared under the same lock before asking OooOOo0(). If that still returns
        // true, another type 16 task (this method again) is queued on the executor.
        if(flag)
            ((Executor)scheduler.OooOO0O.OooO0Oo).execute(new ProgressRunnable(scheduler, 16));
    }

    private final void copyStream()
    {
        DownloadTask task = (DownloadTask)target;
        task.getClass();
        // l stays -1 if length() throws, so the finally block then reports a total of -1.
        long l = -1L;
        long l1 = 0L;
        try
        {
            // Resumes from the output's current position. For example, a 20000 byte source resumed
            // at 8192 reads 8192 and then 3616 bytes, ending with l1 = 20000.
            l1 = task.output.position();
            task.source.seek(l1);
            l = task.source.length();
            byte buffer[] = new byte[8192];
            do
            {
                int i = task.source.read(buffer);
                if(i != -1)
                {
                    synchronized(task.lock)
                    {
                        // Cancellation is checked under the lock before every write. Once a
                        // canceller holds the lock and sets cancelled, no further bytes are
                        // written.
                        boolean stopped = Thread.currentThread().isInterrupted() || task.cancelled;
                        if(stopped)
                            break;
                        task.output.write(i, buffer);
                    }
                    l1 += i;
                    task.updateProgress(l1, l);
                    continue;
                }
                synchronized(task.lock)
                {
                    boolean stopped = Thread.currentThread().isInterrupted() || task.cancelled;
                    // complete() runs only when not stopped and the output is exactly as long as
                    // the source. Progress is still set to 100 on reaching the end of the source.
                    if(!stopped && task.output.position() == task.source.length())
                        task.output.complete();
                }
                task.progress = 100;
                task.publishProgress(task.progress);
                break;
            } while(true);
        }
        catch(Throwable throwable1)
        {
            // Errors are counted and reported, not rethrown. Streams are always closed in finally,
            // which also posts the last byte counts.
            task.failures.incrementAndGet();
            DownloadTask.reportError(throwable1);
        }
        finally
        {
            task.closeStreams();
            task.updateProgress(l1, l);
        }
    }

    @Override
    public final void run()
    {
        int i = taskType;
        switch(i)
        {
        case 1: // '\001'
        {
            ReferencePair pair = (ReferencePair)target;
            pair.first = null;
            pair.second = null;
            return;
        }

        case 4: // '\004'
        {
            o000000_2 actionBar = (o000000_2)target;
            Window.Callback callback = actionBar.OooO0O0;
            Menu menu = actionBar.OooOo0o();
            androidx.appcompat.view.menu.Oooo0_2 menuBuilder = null;
            if(menu instanceof androidx.appcompat.view.menu.Oooo0_2)
                menuBuilder = (androidx.appcompat.view.menu.Oooo0_2)menu;
            // OooOoO0 and OooOo are paired, and finally runs the second even if the callback
            // throws.
            if(menuBuilder != null)
                menuBuilder.OooOoO0();
            try
            {
                menu.clear();
                // If either callback returns false, the menu is cleared so no partly built menu
                // shows.
                if(!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu))
                    menu.clear();
            }
            finally
            {
                if(menuBuilder != null)
                    menuBuilder.OooOo();
            }
            return;
        }

        case 5: // '\005'
        {
            androidx.appcompat.widget.o000O00O_2 dropDownView = (androidx.appcompat.widget.o000O00O_2)target;
            dropDownView.Oooooo = null;
            dropDownView.drawableStateChanged();
            return;
        }

        case 7: // '\007'
        {
            androidx.core.widget.OooOO0_2 helper = (androidx.core.widget.OooOO0_2)target;
            androidx.appcompat.widget.o000O00O_2 listView = helper.OoooOOo;
            OooO00o_2 scroller = helper.o000oOoO;
            if(helper.Ooooooo)
            {
                if(helper.Oooooo)
                {
                    helper.Oooooo = false;
                    scroller.OooO0o0 = AnimationUtils.currentAnimationTimeMillis();
                    scroller.OooO0oO = -1L;
                    scroller.OooO0o = scroller.OooO0o0;
                    scroller.OooO0oo = 0.5F;
                }
                // Stops once the end time plus OooO has passed, or when OooO0o0() returns false.
                // Otherwise the task reposts itself every animation frame.
                if(scroller.OooO0oO > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.OooO0oO + scroller.OooO || !helper.OooO0o0())
                    helper.Ooooooo = false;
                else
                {
                    if(helper.OoooooO)
                    {
                        helper.OoooooO = false;
                        long l = SystemClock.uptimeMillis();
                        // Sends a single ACTION_CANCEL (3) to the list so it drops its own touch
                        // tracking before scrolling.
                        MotionEvent motionevent = MotionEvent.obtain(l, l, 3, 0.0F, 0.0F, 0);
                        listView.onTouchEvent(motionevent);
                        motionevent.recycle();
                    }
                    // OooO0o is 0 until the start block above sets it.
                    if(scroller.OooO0o == 0L)
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    long now = AnimationUtils.currentAnimationTimeMillis();
                    float f = scroller.OooO00o(now);
                    long elapsed = now - scroller.OooO0o;
                    scroller.OooO0o = now;
                    // 4f(1 - f) ramps up and back down. f = 0.5 gives 1.0 and f = 0.25 gives 0.75.
                    // With 16 ms elapsed, curve 1 and OooO0Oo 2, the list scrolls 32.
                    float curve = -4F * f * f + 4F * f;
                    int j = (int)((float)elapsed * curve * scroller.OooO0Oo);
                    helper.ooOO.scrollListBy(j);
                    listView.postOnAnimation(this);
                }
            }
            return;
        }

        case 8: // '\b'
            synchronized(this)
            {
                ((androidx.databinding.OooOOO_2)target).OoooOOO = false;
            }
            // Empties the shared queue before rebinding.
            for(; androidx.databinding.OooOOO_2.OooooOO.poll() != null;);
            // Removing before adding leaves exactly one registration of OooooOo when the view is
            // detached.
            if(!((androidx.databinding.OooOOO_2)target).OoooOOo.isAttachedToWindow())
            {
                ((androidx.databinding.OooOOO_2)target).OoooOOo.removeOnAttachStateChangeListener(androidx.databinding.OooOOO_2.OooooOo);
                ((androidx.databinding.OooOOO_2)target).OoooOOo.addOnAttachStateChangeListener(androidx.databinding.OooOOO_2.OooooOo);
                return;
            } else
            {
                ((androidx.databinding.OooOOO_2)target).OooO0o0();
                return;
            }

        case 9: // '\t'
        {
            Object value;
            synchronized(((androidx.lifecycle.o00000O0_2)target).OooO00o)
            {
                // Swaps in the OooOO0O_3 marker under the lock and delivers the old value outside
                // it.
                value = ((androidx.lifecycle.o00000O0_2)target).OooO0o;
                ((androidx.lifecycle.o00000O0_2)target).OooO0o = androidx.lifecycle.o00000O0_2.OooOO0O_3;
            }
            ((androidx.lifecycle.o00000O0_2)target).OooOO0O(value);
            return;
        }

        case 10: // '\n'
            ((EditTextPreferenceDialogFragmentCompat)target).oOO00O();
            return;

        case 12: // '\f'
        {
            ((o00oO0o_2)target).OooO0OO.OooO00o = 0;
            ((o00oO0o_2)target).OooO0OO.OooO0oO = null;
            com.android.billingclient.api.OooOO0O_2 result = o0Oo0oo_2.OooOO0O;
            ((o00oO0o_2)target).OooO0OO.OooO0oo(o0ooOOo_2.OooO00o(24, 6, result));
            ((o00oO0o_2)target).OooO00o(result);
            return;
        }

        case 16: // '\020'
            finishWrite();
            return;

        case 17: // '\021'
        {
            StickyGridHeadersGridView gridView = (StickyGridHeadersGridView)target;
            // Acts only from touchMode 0 and moves to 1. A non-long-clickable grid goes to 2 at
            // once.
            if(gridView.touchMode == 0)
            {
                gridView.touchMode = 1;
                View view = gridView.getHeaderAt(gridView.motionHeaderPosition);
                if(view != null && !gridView.dataChanged)
                {
                    view.setPressed(true);
                    gridView.setPressed(true);
                    gridView.refreshDrawableState();
                    int longPressTimeout = ViewConfiguration.getLongPressTimeout();
                    if(gridView.isLongClickable())
                    {
                        if(gridView.longPressCheck == null)
                            gridView.longPressCheck = new ApnSaveCallback(gridView);
                        o00_2 longPressCheck = gridView.longPressCheck;
                        // Stores attachCountOf before posting the check after the long-press
                        // timeout.
                        longPressCheck.o000oOoO = StickyGridHeadersGridView.attachCountOf((StickyGridHeadersGridView)longPressCheck.OoooOOO);
                        gridView.postDelayed(gridView.longPressCheck, longPressTimeout);
                        return;
                    } else
                    {
                        gridView.touchMode = 2;
                        return;
                    }
                } else
                {
                    return;
                }
            } else
            {
                return;
            }
        }

        case 13: // '\r'
            ((com.bumptech.glide.RequestManager)target).lifecycle.addListener(((com.bumptech.glide.RequestManager)target));
            return;

        case 20: // '\024'
            FileLogger.logInfo("HHHH----", "4");
            MapHuntFragment.getAMap((MapHuntFragment)((o0000O0_2)target).target).getMapAsync(new CallbackAdapter(this, 13));
            return;

        // isLoading is cleared first so loadData is not skipped.
        case 24: // '\030'
            ((EliminateDeviceFragment)target).isLoading = false;
            ((EliminateDeviceFragment)target).loadData();
            return;

        case 25: // '\031'
        {
            ViewPager viewpager = (ViewPager)target;
            viewpager.setScrollState(0);
            viewpager.OooOOo();
            return;
        }

        case 26: // '\032'
        {
            UniqueKeyTreeMap interceptorClasses = CountFunc.interceptorClasses;
            boolean empty;
            // With no interceptor classes it returns before setting interceptorHasInit or
            // notifying waiters.
            if(interceptorClasses == null || interceptorClasses.isEmpty())
                empty = true;
            else
                empty = false;
            if(empty)
                return;
            Iterator iterator = interceptorClasses.entrySet().iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                Class interceptorClass = (Class)((Map.Entry)iterator.next()).getValue();
                try
                {
                    // Each class needs a public no-argument constructor. The first failure aborts
                    // with HandlerException, and later classes are not added.
                    IInterceptor interceptor = (IInterceptor)interceptorClass.getConstructor(new Class[0]).newInstance(new Object[0]);
                    interceptor.init((Context)target);
                    CountFunc.interceptors.add(interceptor);
                }
                catch(Exception e)
                {
                    throw new HandlerException((new StringBuilder("ARouter::ARouter init interceptor error! name = [")).append(interceptorClass.getName()).append("], reason = [").append(e.getMessage()).append("]").toString());
                }
            } while(true);
            // The flag is set before notifyAll, so woken waiters see it as true.
            InterceptorServiceImpl.interceptorHasInit = true;
            ARouter.logger.info("ARouter::", "ARouter interceptors init over.");
            synchronized(InterceptorServiceImpl.interceptorInitLock)
            {
                InterceptorServiceImpl.interceptorInitLock.notifyAll();
            }
            return;
        }

        case 27: // '\033'
            ((com.google.firebase.messaging.o00Ooo_2)target).getClass();
            do
            {
                try
                {
                    // Blocks on the reference queue and hands each reference to OooOO0. This case
                    // returns only when the thread is interrupted.
                    TrackedReference reference = (TrackedReference)((ReferenceQueue)((com.google.firebase.messaging.o00Ooo_2)target).OoooOo0).remove();
                    ((com.google.firebase.messaging.o00Ooo_2)target).OooOO0(reference);
                }
                catch(InterruptedException interruptedexception)
                {
                    Thread.currentThread().interrupt();
                    return;
                }
            } while(true);

        case 28: // '\034'
            copyStream();
            return;
        }
    }
}
