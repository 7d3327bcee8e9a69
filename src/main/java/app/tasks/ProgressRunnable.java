/*
 * Wraps one small action in a Runnable: run() switches on taskType, casts target to the type that
 * case expects and acts on it, so each instance is bound to one kind of object when it is built.
 * Most cases are single calls on a UI or framework object. The larger ones query MediaStore at
 * background priority and refill an activity's list before sending it a status code, drain a
 * SerialExecutor's queue under a lock on its tasks collection, or clamp a video view's zoom. Some
 * cases hand this instance on to the handlers and callbacks they create.
 */
package app.tasks;

import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceFragmentCompat;

import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.darsh.multipleimageselect.activities.ImageSelectActivity;
import com.darsh.multipleimageselect.models.Image;
import com.google.common.util.concurrent.ListenableFuture;
import com.fenrofen.base.view.widget.DragPolygonView;
import com.fenrofen.module_map_google.fragemnt.MapFragment;
import com.dormelin.weeye.view.activity.debug.LoginResultListener;
import com.dormelin.weeye.widget.media.IjkVideoView;
import com.dormelin.weeye.widget.media.FenrofenGlView;
import com.dormelin.weeye.widget.media.RenderView;
import com.dormelin.weeye.view.pop.DownloadVideoDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import app.callback11.PlaybackCallbacks;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;

import app.device.FileLogger;

import app.billing.SerialExecutor;
import app.billing.ScheduledCallableFuture;

import app.adddevice.ApConnectPresenter;

import app.select.model.AlbumInfo;

import app.AppSession;

import ui.overlay.DelegatingHandler;

public final class ProgressRunnable
    implements Runnable
{
    // Selects which piece of work run() performs on target.
    public final int taskType;
    /**
     * Its expected type depends on taskType; a target that doesn't match the cast in the chosen
     * case fails with ClassCastException when run() reaches it.
     */
    public final Object target;

    /**
     * Note the argument order: target comes first, the selector second.
     */
    public ProgressRunnable(Object obj, int i)
    {
        taskType = i;
        target = obj;
    }

    // Runs queued tasks until the queue is empty, restoring the interrupt flag afterwards.
    public void drainQueue()
    {
        // i records that the once-per-drain state check has been done, so later iterations only
        // poll the queue.
        int i = 0;
        boolean interrupted = false;
        try
        {
            while(true)
            {
                Runnable runnable;
                synchronized(((SerialExecutor)target).tasks)
                {
                    if(i == 0)
                    {
                        SerialExecutor serialExecutor = (SerialExecutor)target;
                        // If state is already 4 on entry, nothing is polled and no task runs;
                        // otherwise sequence is bumped and state set to 4 before the first poll,
                        // all while holding the lock.
                        if(serialExecutor.state == 4)
                            break;
                        serialExecutor.sequence++;
                        serialExecutor.state = 4;
                        i = 1;
                    }
                    runnable = (Runnable)((SerialExecutor)target).tasks.poll();
                    // On an empty queue, state goes to 1 while the lock is still held, so the
                    // empty check and the state change happen together for any other holder of
                    // that lock.
                    if(runnable == null)
                    {
                        ((SerialExecutor)target).state = 1;
                        break;
                    }
                }
                // Thread.interrupted() clears the flag so the next task starts uninterrupted; the
                // flags seen are OR-ed together and restored in the finally block, even if an
                // Error escapes.
                interrupted |= Thread.interrupted();
                try
                {
                    // The task runs outside the lock, so other threads can take the lock while it
                    // runs.
                    runnable.run();
                }
                catch(RuntimeException e)
                {
                    // A RuntimeException is logged and draining goes on with the next task; Errors
                    // are not caught here.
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
        int i = taskType;
        switch(i)
        {
        default:
        {
            // Every taskType without its own case ends here, so the target must then be an
            // ApConnectPresenter.
            ApConnectPresenter presenter = (ApConnectPresenter)target;
            // The controller is created lazily and kept on the presenter, and it gets the current
            // session key before each setAp call.
            if(presenter.helper == null)
                presenter.helper = new FenrofenDeviceController();
            presenter.helper.updateToken(AppSession.getInstance().sessionKey);
            FileLogger.logWarn(presenter.tag, "APConnect--setApRunnable--setAp--start");
            // The result comes back through a DelegatingHandler built with this instance and code
            // 18.
            presenter.helper.setAp(presenter.pendingSsid, presenter.lastSsid, new DelegatingHandler(this, 18));
            return;
        }

        case 0: // '\0'
            ((ListenableFuture)target).cancel(true);
            return;

        case 2: // '\002'
        {
            PlaybackCallbacks callbacks = (PlaybackCallbacks)target;
            // getAndSet(null) lets only the first run that finds a non-null result remove the
            // callback; later runs see null and do nothing.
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
                // An Error from a task leaves drainQueue mid-loop; state is reset to 1 under the
                // same lock before rethrowing, so it is not left at 4.
                synchronized(((SerialExecutor)target).tasks)
                {
                    ((SerialExecutor)target).state = 1;
                }
                throw error;
            }

        case 6: // '\006'
            ((Toolbar)target).showOverflowMenu();
            return;

        case 11: // '\013'
            ((PreferenceFragmentCompat)target).getListView().focusableViewAvailable(((PreferenceFragmentCompat)target).getListView());
            return;

        case 14: // '\016'
        {
            int j = -1;
            // 10 is Process.THREAD_PRIORITY_BACKGROUND, so the scan runs below normal priority.
            android.os.Process.setThreadPriority(10);
            AlbumSelectActivity activity = (AlbumSelectActivity)target;
            // With no adapter yet, the activity is sent code 2001 before the query.
            if(activity.adapter == null)
                AlbumSelectActivity._access$800(activity, 2001);
            // Rows come sorted by date_added ascending, and the loop walks from the last row
            // backwards, so the list is built newest first.
            Cursor cursor = activity.getApplicationContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, activity.projection, null, null, "date_added");
            if(cursor == null)
            {
                AlbumSelectActivity._access$800(activity, 2005);
                return;
            }
            ArrayList albumList = new ArrayList(cursor.getCount());
            HashSet seenIds = new HashSet();
            if(cursor.moveToLast())
            {
                do
                {
                    // An interrupt stops the scan, closes the cursor and returns without touching
                    // activity.albums or sending a code.
                    if(Thread.interrupted())
                    {
                        cursor.close();
                        return;
                    }
                    // With j at -1, projection[j + 1], [2 + j] and [3 + j] read projection[0], [1]
                    // and [2].
                    long id = cursor.getLong(cursor.getColumnIndex(activity.projection[j + 1]));
                    String name = cursor.getString(cursor.getColumnIndex(activity.projection[2 + j]));
                    String path = cursor.getString(cursor.getColumnIndex(activity.projection[3 + j]));
                    // A row is kept only when its id has not been added yet and OooO00o_2.OooOo
                    // accepts its path, so repeated ids keep only the newest row.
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
            // The list is refilled in place rather than replaced, so anything holding
            // activity.albums sees the new contents before code 2002 is sent.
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
            // Ids are carried over only from entries whose OoooOOo file still exists and whose
            // OoooOo0 is true, so the rebuilt list can keep their flag.
            if(activity.o000oOoO != null)
            {
                int index = 0;
                for(int size = activity.o000oOoO.size(); index < size; index++)
                {
                    Image image = (Image)activity.o000oOoO.get(index);
                    if((new File(image.OoooOOo)).exists() && image.OoooOo0)
                        selectedIds.add(image.o000oOoO);
                }

            }
            // Only rows whose bucket_display_name equals activity.OoooOOO are returned, in
            // date_added order and walked backwards as in case 14.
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
                    {
                        cursor.close();
                        return;
                    }
                    long id = cursor.getLong(cursor.getColumnIndex(activity.Oooooo[0]));
                    String name = cursor.getString(cursor.getColumnIndex(activity.Oooooo[1]));
                    String path = cursor.getString(cursor.getColumnIndex(activity.Oooooo[2]));
                    boolean selected = selectedIds.contains(id);
                    // Counting happens before the path check, so a selected row rejected by
                    // OooO00o_2.OooOo still counts: with 3 carried ids of which 2 appear in the
                    // query, selectedCount is 2 whatever the filter keeps.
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
            // The count goes out with code 2002 only after the list is refilled.
            activity.o00OoOoo(2002, selectedCount);
            return;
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
            // The map comes from the MapFragment held as secondArg of the DispatchRunnable target;
            // the snapshot goes to a DelegatingHandler built with this and code 9.
            MapFragment.getMap((MapFragment)((DispatchRunnable)target).secondArg).snapshot(new DelegatingHandler(this, 9)::onSnapshotReady);
            return;

        case 21: // '\025'
            // Duration 0 is Toast.LENGTH_SHORT; the toast is shown on the listener's activity.
            Toast.makeText(((LoginResultListener)target).activity, "\u8bbe\u5907\u8fde\u63a5\u6210\u529f", 0).show();
            return;

        case 22: // '\026'
            // Progress is requested only while the dialog is showing, and the callback holds this
            // runnable.
            if(((DownloadVideoDialog)target).isShowing())
                DeviceManager.getInstance().getSdRecordDownloadProgress2(new DownloadProgressCallback(this));
            return;

        case 23: // '\027'
        {
            IjkVideoView view = (IjkVideoView)target;
            float f1 = view.cloudScale;
            // The scale is multiplied by the current span and clamped to 1..8: from 6 with a span
            // of 1.5 it becomes 9, then 8; from 1.2 with a span of 0.5 it becomes 0.6, then 1.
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

        }
    }
}
