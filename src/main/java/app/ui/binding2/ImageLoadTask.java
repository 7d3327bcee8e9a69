/*
 * Turns a mixed list of paths, files and URIs into upload sources, then hands each one to a serial
 * executor. getSourceList appends to the shared uploadList and startUpload drains that same list,
 * so sources must be added before startUpload runs. rootView serves both as the Context for the
 * work and as the root returned by getRoot.
 */
package app.ui.binding2;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.provider.DispatchRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;

import app.ui.base.RootBinding;

import app.upload.LocalSource;
import app.upload.UploadCallback;
import app.upload.UploadHandler;
import app.upload.UploadTask;
import app.upload.UriSource;

public final class ImageLoadTask implements RootBinding {
   // 同时作为上下文和根布局使用
   public Object rootView;

   /**
    * Must be an ArrayList, since both methods cast it. getSourceList fills it and startUpload
    * leaves it empty.
    */
   public Object uploadList;

   /**
    * Cast to UploadCallback in startUpload. A null value is allowed and means the empty-list error
    * is not reported.
    */
   public Object callback;

   @Override
   public View getRoot() {
      // The cast requires rootView to be a LinearLayout here, even though startUpload also accepts
      // a plain Context.
      return (LinearLayout) this.rootView;
   }

   public void startUpload() {
      // 初始化上传器（处理回调）
      UploadHandler uploader = new UploadHandler();
      // 初始化处理器
      uploader.processor = null;
      ArrayList list = (ArrayList) this.uploadList;
      UploadCallback listener = (UploadCallback) this.callback;

      // 设置回调和参数
      uploader.callback = listener;
      uploader.limit = 100;
      // UploadHandler is passed as the Handler.Callback, so messages sent through mainHandler are
      // handled by it on the main thread.
      uploader.mainHandler = new Handler(Looper.getMainLooper(), uploader);

      // 获取上下文
      Context context = this.rootView instanceof Context
            ? (Context) this.rootView : ((View) this.rootView).getContext();

      // 判断是否无有效任务
      if (list == null || list.size() == 0) {
         // 无任务回调错误信息
         if (listener == null) return;
         listener.onError("");
      } else {
         // 遍历处理上传任务
         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            UploadTask task = (UploadTask) iterator.next();
            // 提交上传任务到串行线程池
            Executor serialExecutor = AsyncTask.SERIAL_EXECUTOR;
            Runnable r = new DispatchRunnable(uploader, context, task, 24);
            // SERIAL_EXECUTOR runs the submitted runnables one at a time, in the order this loop
            // submits them.
            serialExecutor.execute(r);
            // 移除已处理任务
            iterator.remove();
         }
      }
   }

   public void getSourceList(ArrayList dataList) {
      ArrayList list = (ArrayList) this.uploadList;

      // 遍历输入数据源
      Iterator<Object> iterator = dataList.iterator();
      // Starts at -1 and is raised before each use, so the first item gets index 0. For example,
      // ["a", file, uri] yields positions 0, 1 and 2.
      int index = -1;

      // If an unsupported item is reached, the items before it have already been appended when the
      // exception is thrown.
      while(iterator.hasNext()) {
         Object item = iterator.next();
         ++index;

         // 根据类型转换为对应数据源并添加到列表
         if (item instanceof String) {
            // String 类型转换为 LocalSource
            list.add(new LocalSource((String)item, index, 1));
         } else if (item instanceof File) {
            // File 类型转换为 LocalSource
            list.add(new LocalSource((File)item, index, 0));
         } else if (item instanceof Uri) {
            // Uri 类型转换为 UriSource
            list.add(new UriSource(this, (Uri)item, index));
         } else {
            // 其他类型抛出异常
            throw new IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap");
         }
      }
   }
}
