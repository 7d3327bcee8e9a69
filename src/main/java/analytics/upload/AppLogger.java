package analytics.upload;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

public final class AppLogger extends BaseComponent {
  public final ErrorLogger debugLogger;
  public final ErrorLogger errorLogger;
  public final ErrorLogger errorRedactedLogger;
  public final ErrorLogger errorWithThrowable;
  public final ErrorLogger infoLogger;
  public char marker;
  public long startTime;
  public String tag;
  public final ErrorLogger verboseLogger;
  public final ErrorLogger warnLogger;
  public final ErrorLogger warnRedactedLogger;
  public final ErrorLogger warnWithThrowable;

  public AppLogger(MeasurementCore measurementCore) {
    super(measurementCore);
    this.marker = '\u0000';
    this.startTime = -1L;
    this.errorLogger = new ErrorLogger(this, 6, false, false);
    this.errorRedactedLogger = new ErrorLogger(this, 6, true, false);
    this.errorWithThrowable = new ErrorLogger(this, 6, false, true);
    this.warnLogger = new ErrorLogger(this, 5, false, false);
    this.warnRedactedLogger = new ErrorLogger(this, 5, true, false);
    this.warnWithThrowable = new ErrorLogger(this, 5, false, true);
    this.infoLogger = new ErrorLogger(this, 4, false, false);
    this.debugLogger = new ErrorLogger(this, 3, false, false);
    this.verboseLogger = new ErrorLogger(this, 2, false, false);
  }

  public static StringHolder wrapLogString(String value) {
    StringHolder holder = null;
    if (value != null) {
      holder = new StringHolder(value);
    }
    return holder;
  }

  public static String formatMessage(
      boolean redact, String message, Object arg1, Object arg2, Object arg3) {
    String string1 = stringify(arg1, redact);
    String string2 = stringify(arg2, redact);
    String string3 = stringify(arg3, redact);
    StringBuilder builder = new StringBuilder();
    String separator = "";
    if (message == null) {
      message = "";
    }
    if (!TextUtils.isEmpty(message)) {
      builder.append(message);
      separator = ": ";
    }
    String separator2 = separator;
    if (!TextUtils.isEmpty(string1)) {
      builder.append(separator);
      builder.append(string1);
      separator2 = ", ";
    }
    separator = separator2;
    if (!TextUtils.isEmpty(string2)) {
      builder.append(separator2);
      builder.append(string2);
      separator = ", ";
    }
    if (!TextUtils.isEmpty(string3)) {
      builder.append(separator);
      builder.append(string3);
    }
    return builder.toString();
  }

  public static String stringify(Object object, boolean redact) {
    String sign = "";
    if (object == null) {
      return "";
    }
    if (object instanceof Integer) {
      object = (long) ((Integer) object).intValue();
    }
    if (object instanceof Long) {
      if (!redact) {
        return object.toString();
      }
      Long number = (Long) object;
      if (Math.abs(number.longValue()) < 100L) {
        return object.toString();
      }
      // Redacted numbers are shown only as the range of their digit count
      char firstChar = object.toString().charAt(0);
      String digits = String.valueOf(Math.abs(number.longValue()));
      long lower = Math.round(Math.pow(10.0, digits.length() - 1));
      long upper = Math.round(Math.pow(10.0, digits.length()) + -1.0);
      if (firstChar == '-') {
        sign = "-";
      }
      return new StringBuilder()
          .append(sign)
          .append(lower)
          .append("...")
          .append(sign)
          .append(upper)
          .toString();
    }
    if (object instanceof Boolean) {
      return object.toString();
    }
    if (object instanceof Throwable) {
      Throwable throwable = (Throwable) object;
      StringBuilder builder =
          new StringBuilder(redact ? throwable.getClass().getName() : throwable.toString());
      String str = MeasurementCore.class.getCanonicalName();
      String packageName = "";
      if (!TextUtils.isEmpty(str)) {
        int index = str.lastIndexOf('.');
        if (index != -1) {
          packageName = str.substring(0, index);
        }
      }
      // Append the first stack frame that belongs to this package
      for (StackTraceElement stackTraceElement : throwable.getStackTrace()) {
        if (!stackTraceElement.isNativeMethod()) {
          String className = stackTraceElement.getClassName();
          if (className != null) {
            String classPackage = "";
            if (!TextUtils.isEmpty(className)) {
              int index = className.lastIndexOf('.');
              if (index != -1) {
                classPackage = className.substring(0, index);
              }
            }
            if (classPackage.equals(packageName)) {
              builder.append(": ");
              builder.append(stackTraceElement);
              break;
            }
          }
        }
      }
      return builder.toString();
    }
    if (object instanceof StringHolder) {
      return ((StringHolder) object).value;
    }
    return redact
        ? "-"
        : object.toString();
  }

  public final ErrorLogger getErrorLogger() {
    return this.errorLogger;
  }

  @Override
  public final boolean onInitialize() {
    return false;
  }

  public final ErrorLogger getDebugLogger() {
    return this.debugLogger;
  }

  public final ErrorLogger getWarnLogger() {
    return this.warnLogger;
  }

  public final ErrorLogger getVerboseLogger() {
    return this.verboseLogger;
  }

  public final void log(
      int level,
      boolean skipLogcat,
      boolean skipRemote,
      String message,
      Object arg1,
      Object arg2,
      Object arg3) {
    if (!skipLogcat
        && Log.isLoggable(
            this.getTag(),
            level)) {
      Log.println(level, this.getTag(), formatMessage(false, message, arg1, arg2, arg3));
    }
    if (!skipRemote
        && level
            >= 5) {
      Preconditions.checkNotNull(message);
      TaskScheduler taskScheduler = ((MeasurementCore) this.core).sessionComponent;
      if (taskScheduler == null) {
        Log.println(6, this.getTag(), "Scheduler not set. Not logging error/warn");
        return;
      }
      if (!taskScheduler.initialized) {
        Log.println(6, this.getTag(), "Scheduler not initialized. Not logging error/warn");
        return;
      }
      if (level
          >= 9) {
        level = 8;
      }
      taskScheduler.executeOnWorker(
          new LogRunnable(this, level, message, arg1, arg2, arg3));
    }
  }

  public final String getTag() {
    synchronized (this) {
      if (this.tag == null) {
        ((MeasurementCore) ((MeasurementCore) this.core).configStore.core).getClass();
        this.tag = "FA";
      }
      Preconditions.checkNotNull(this.tag);
      return this.tag;
    }
  }
}
