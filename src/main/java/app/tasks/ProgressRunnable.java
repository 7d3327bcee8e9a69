package app.tasks;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.o000000_2;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.o000O0_2;
import androidx.core.view.o00_2;
import androidx.core.widget.OooO00o_2;
import androidx.fragment.app.o000000O_2;
import androidx.preference.EditTextPreferenceDialogFragmentCompat;
import androidx.preference.PreferenceFragmentCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.android.billingclient.api.o00oO0o_2;
import com.android.billingclient.api.o0Oo0oo_2;
import com.android.billingclient.api.o0ooOOo_2;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.darsh.multipleimageselect.activities.ImageSelectActivity;
import com.darsh.multipleimageselect.models.Image;
import com.facebook.imagepipeline.producers.o000O00O_2;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.o0000O0_2;
import com.fenrofen.base.view.sticker.ApnSaveCallback;
import com.fenrofen.base.view.sticker.StickyGridHeadersGridView;
import com.fenrofen.base.view.widget.DragPolygonView;
import com.fenrofen.module_map_google.fragemnt.MapFragment;
import com.fenrofen.module_map_google.fragemnt.MapHuntFragment;
import com.dormelin.weeye.view.activity.debug.LoginResultListener;
import com.dormelin.weeye.widget.media.IjkVideoView;
import com.dormelin.weeye.widget.media.FenrofenGlView;
import com.dormelin.weeye.widget.media.RenderView;
import com.dormelin.weeye.view.pop.DownloadVideoDialog;

import java.io.File;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import routing.CountFunc;

import download.DownloadTask;

import imaging.ByteBufferRef;

import app.callback11.PlaybackCallbacks;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;

import app.device.FileLogger;

import app.callback16.CallbackAdapter;

import app.billing.SerialExecutor;
import app.billing.ScheduledCallableFuture;

import app.adddevice.ApConnectPresenter;

import app.select.model.AlbumInfo;


import app.EventBus;
import app.AppSession;

import ui.overlay.DelegatingHandler;

import com.alibaba.android.arouter.launcher.ARouter;

import collections.UniqueKeyTreeMap;

import fragments.EliminateDeviceFragment;

import refs.TrackedReference;

public final class ProgressRunnable
    implements Runnable
{
    // Selects which piece of work run() performs on target.
    public final int taskType;
    public final Object target;

    public ProgressRunnable(Object obj, int i)
    {
        taskType = i;
        target = obj;
    }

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

    // Runs queued tasks until the queue is empty, restoring the interrupt flag afterwards.
    public void drainQueue()
    {
        int i = 0;
        boolean interrupted = false;
        try
        {
            while(true)
            {
                Runnable runnable;
                // i marks that this drain has claimed the executor. If state is already 4 on the
                // first pass, another drain is running and this one returns without polling.
                synchronized(((SerialExecutor)target).tasks)
                {
                    if(i == 0)
                    {
                        SerialExecutor serialExecutor = (SerialExecutor)target;
                        if(serialExecutor.state == 4)
                            break;
                        serialExecutor.sequence++;
                        serialExecutor.state = 4;
                        i = 1;
                    }
                    runnable = (Runnable)((SerialExecutor)target).tasks.poll();
                    // state returns to 1 under the same lock that guards tasks. A task submitted
                    // afterwards therefore sees 1 and can start a new drain instead of being
                    // stranded.
                    if(runnable == null)
                    {
                        ((SerialExecutor)target).state = 1;
                        break;
                    }
                }
                // Clears the interrupt flag before each task, so one task's interrupt does not
                // reach the next. The merged flag is restored in finally.
                interrupted |= Thread.interrupted();
                try
                {
                    runnable.run();
                }
                catch(RuntimeException e)
                {
                    // A RuntimeException is logged and the loop goes on. An Error escapes to case
                    // 3, which resets state to 1 before rethrowing.
                    android.util.Log.w("SequentialExecutor", (new StringBuilder("Exception while executing runnable ")).append(runnable).toString(), e);
                }
            }
        }
        finally
        {
            if(interrupted)
                Thread.currentThread().interrupt();
        }
    }

    @Override
    public final void run()
    {
        // Any taskType with no case below falls to default.
        int i = taskType;
        switch(i)
        {
        default:
        {
            ApConnectPresenter presenter = (ApConnectPresenter)target;
            // The controller is created once and reused. The session key is still set on every run
            // before setAp.
            if(presenter.helper == null)
                presenter.helper = new FenrofenDeviceController();
            presenter.helper.updateToken(AppSession.getInstance().sessionKey);
            FileLogger.logWarn(presenter.tag, "APConnect--setApRunnable--setAp--start");
            presenter.helper.setAp(presenter.pendingSsid, presenter.lastSsid, new DelegatingHandler(this, 18));
            return;
        }

        case 0: // '\0'
            ((ListenableFuture)target).cancel(true);
            return;

        case 1: // '\001'
        {
            ReferencePair pair = (ReferencePair)target;
            pair.first = null;
            pair.second = null;
            return;
        }

        case 2: // '\002'
        {
            PlaybackCallbacks callbacks = (PlaybackCallbacks)target;
            // getAndSet(null) lets only the first caller remove the callbacks. Once the result is
            // already taken, nothing is removed.
            if(((ScheduledCallableFuture)callbacks.holder).result.getAndSet(null) != null)
                ((Handler)callbacks.payload).removeCallbacks((ScheduledCallableFuture)callbacks.holder);
            return;
        }

        case 3: // '\003'
            try
            {
                drainQueue();
                return;
            }
            catch(Error error)
            {
                synchronized(((SerialExecutor)target).tasks)
                {
                    ((SerialExecutor)target).state = 1;
                }
                throw error;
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

        case 6: // '\006'
            ((Toolbar)target).showOverflowMenu();
            return;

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
                    WeakHashMap map = o000O0_2.OooO00o;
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

        case 11: // '\013'
            ((PreferenceFragmentCompat)target).getListView().focusableViewAvailable(((PreferenceFragmentCompat)target).getListView());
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

        case 13: // '\r'
            ((com.bumptech.glide.RequestManager)target).lifecycle.addListener(((com.bumptech.glide.RequestManager)target));
            return;

        case 14: // '\016'
        {
            int j = -1;
            // 10 is the background thread priority, so the query does not compete with the UI
            // thread.
            android.os.Process.setThreadPriority(10);
            AlbumSelectActivity activity = (AlbumSelectActivity)target;
            if(activity.adapter == null)
                AlbumSelectActivity._access$800(activity, 2001);
            Cursor cursor = activity.getApplicationContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, activity.projection, null, null, "date_added");
            if(cursor == null)
            {
                AlbumSelectActivity._access$800(activity, 2005);
                return;
            }
            ArrayList albumList = new ArrayList(cursor.getCount());
            HashSet seenIds = new HashSet();
            // The rows are sorted by date_added ascending, so walking from the last row lists the
            // newest first.
            if(cursor.moveToLast())
            {
                do
                {
                    if(Thread.interrupted())
                        return;
                    // j is -1, so projection indices 0, 1 and 2 are read.
                    long id = cursor.getLong(cursor.getColumnIndex(activity.projection[j + 1]));
                    String name = cursor.getString(cursor.getColumnIndex(activity.projection[2 + j]));
                    String path = cursor.getString(cursor.getColumnIndex(activity.projection[3 + j]));
                    // Keeps the first row seen per id, and only rows whose path passes OooOo.
                    if(!seenIds.contains(id) && com.tencent.mm.opensdk.channel.OooO00o_2.OooOo(path))
                    {
                        AlbumInfo albumInfo = new AlbumInfo();
                        albumInfo.name = name;
                        albumInfo.coverPath = path;
                        albumList.add(albumInfo);
                        seenIds.add(id);
                    }
                } while(cursor.moveToPrevious());
            }
            cursor.close();
            if(activity.albums == null)
                activity.albums = new ArrayList();
            // Refills the existing list in place, so holders of that list see the new albums.
            activity.albums.clear();
            activity.albums.addAll(albumList);
            AlbumSelectActivity._access$800(activity, 2002);
            return;
        }

        case 15: // '\017'
        {
            int selectedCount = 0;
            android.os.Process.setThreadPriority(10);
            ImageSelectActivity activity = (ImageSelectActivity)target;
            if(activity.OoooOoo == null)
                activity.o00OoOoo(2001, 0);
            HashSet selectedIds = new HashSet();
            if(activity.o000oOoO != null)
            {
                int index = 0;
                for(int size = activity.o000oOoO.size(); index < size; index++)
                {
                    Image image = (Image)activity.o000oOoO.get(index);
                    // A previous selection survives only if its file still exists and it was
                    // marked selected.
                    if((new File(image.OoooOOo)).exists() && image.OoooOo0)
                        selectedIds.add(image.o000oOoO);
                }

            }
            // Limited to images in the bucket named by OoooOOO.
            Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, activity.Oooooo, "bucket_display_name =?", new String[] {
                activity.OoooOOO
            }, "date_added");
            if(cursor == null)
            {
                activity.o00OoOoo(2005, 0);
                return;
            }
            ArrayList images = new ArrayList(cursor.getCount());
            if(cursor.moveToLast())
            {
                do
                {
                    if(Thread.interrupted())
                        return;
                    long id = cursor.getLong(cursor.getColumnIndex(activity.Oooooo[0]));
                    String name = cursor.getString(cursor.getColumnIndex(activity.Oooooo[1]));
                    String path = cursor.getString(cursor.getColumnIndex(activity.Oooooo[2]));
                    // selectedCount also counts rows that OooOo later rejects.
                    boolean selected = selectedIds.contains(id);
                    if(selected)
                        selectedCount++;
                    if(com.tencent.mm.opensdk.channel.OooO00o_2.OooOo(path))
                    {
                        Image image = new Image();
                        image.o000oOoO = id;
                        image.OoooOOO = name;
                        image.OoooOOo = path;
                        image.OoooOo0 = selected;
                        images.add(image);
                    }
                } while(cursor.moveToPrevious());
            }
            cursor.close();
            if(activity.o000oOoO == null)
                activity.o000oOoO = new ArrayList();
            activity.o000oOoO.clear();
            activity.o000oOoO.addAll(images);
            activity.o00OoOoo(2002, selectedCount);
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

        case 18: // '\022'
        {
            DragPolygonView dragpolygonview = (DragPolygonView)target;
            dragpolygonview.longPressed = false;
            dragpolygonview.getClass();
            return;
        }

        case 19: // '\023'
            FileLogger.logInfo("HHHH----", "4");
            MapFragment.getAMap((MapFragment)((DispatchRunnable)target).secondArg).getMapAsync(new DelegatingHandler(this, 9));
            return;

        case 20: // '\024'
            FileLogger.logInfo("HHHH----", "4");
            MapHuntFragment.getAMap((MapHuntFragment)((o0000O0_2)target).target).getMapAsync(new CallbackAdapter(this, 13));
            return;

        case 21: // '\025'
            Toast.makeText(((LoginResultListener)target).activity, "\u8bbe\u5907\u8fde\u63a5\u6210\u529f", 0).show();
            return;

        case 22: // '\026'
            // Progress is requested only while the dialog is showing.
            if(((DownloadVideoDialog)target).isShowing())
                DeviceManager.getInstance().getSdRecordDownloadProgress2(new EventBus(18, this, this, false));
            return;

        case 23: // '\027'
        {
            IjkVideoView view = (IjkVideoView)target;
            float f1 = view.cloudScale;
            // Scales by mSpan and clamps to the range 1 to 8. For example, 4 × 2.5 = 10 becomes 8,
            // and 1.2 × 0.5 = 0.6 becomes 1.
            view.cloudScale = view.mSpan * f1;
            if(view.cloudScale > 8F)
                view.cloudScale = 8F;
            else
            if(view.cloudScale < 1.0F)
                view.cloudScale = 1.0F;
            RenderView mRenderView = view.mRenderView;
            // Only a FenrofenGlView is zoomed; other renderers keep their size.
            if(mRenderView instanceof FenrofenGlView)
                ((FenrofenGlView)mRenderView).zoom(view.cloudScale);
            return;
        }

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
                    // with o000000O_2, and later classes are not added.
                    IInterceptor interceptor = (IInterceptor)interceptorClass.getConstructor(new Class[0]).newInstance(new Object[0]);
                    interceptor.init((Context)target);
                    CountFunc.interceptors.add(interceptor);
                }
                catch(Exception e)
                {
                    throw new o000000O_2((new StringBuilder("ARouter::ARouter init interceptor error! name = [")).append(interceptorClass.getName()).append("], reason = [").append(e.getMessage()).append("]").toString(), 5);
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
                    // never returns.
                    TrackedReference reference = (TrackedReference)((ReferenceQueue)((com.google.firebase.messaging.o00Ooo_2)target).OoooOo0).remove();
                    ((com.google.firebase.messaging.o00Ooo_2)target).OooOO0(reference);
                }
                catch(InterruptedException interruptedexception)
                {
                    Thread.currentThread().interrupt();
                }
            } while(true);

        case 28: // '\034'
            copyStream();
            return;
        }
    }
}
