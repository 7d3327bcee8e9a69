/*
 * Uncaught-exception handler, kept as a single shared instance, that logs a crash's message and
 * then either its stack trace or, when the cause chain holds an UnknownHostException, a short
 * entry without it. It remembers the last reported trace so an identical one returns early.
 * Otherwise it hands the exception to the previously installed handler, or kills the process when
 * none is set. Each call runs its logging and reporting inside one try block, so a failure there
 * is printed and the hand-off still follows.
 */
package app.crash;

import com.android.billingclient.api.OooO00o_2;
import com.dormelin.ppsplayer.fenrofenLog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.HashMap;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {

    /**
     * Full stack-trace text of the last reported crash, compared against each new trace to
     * suppress repeats.
     */
    public String lastCrash = "";

    public static final CrashReporter INSTANCE = new CrashReporter();

    /**
     * Handler that receives every crash after reporting; when it stays null, the process is killed
     * instead.
     */
    public Thread.UncaughtExceptionHandler previousHandler;

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        try {

            // This trace copy is kept apart from the logged one because it is also the key for the
            // duplicate check below.
            final StringWriter awriter = new StringWriter();
            PrintWriter apw = new PrintWriter(awriter);
            e.printStackTrace(apw);
            fenrofenLog.getInstance().print(4, "mrsdk-crash", e.getMessage());
            boolean isNetworkException = false;
            String crashInfo = "";

            // Network failures are logged without a stack trace
            Throwable th = e;
            // Walks the whole cause chain, so an IOException caused by an UnknownHostException
            // still counts as a network failure.
            while (th != null) {
                if (th instanceof UnknownHostException) {
                    isNetworkException = true;
                    break;
                }
                th = th.getCause();
            }
            if (isNetworkException) {
                fenrofenLog.getInstance().print(4, "mrsdk-crash", crashInfo);
            } else {
                final StringWriter writer = new StringWriter();
                PrintWriter pw = new PrintWriter(writer);
                e.printStackTrace(pw);
                fenrofenLog.getInstance().print(4, "mrsdk-crash", writer.toString());
            }

            // A trace identical to the previous one returns from the method here, before the final
            // print and before the previous handler or process kill is reached.
            if (lastCrash.equals(awriter.toString())) {
                return;
            }
            lastCrash = awriter.toString();
            HashMap<String, String> params = new HashMap<>();
            params.put("crash", lastCrash);
            OooO00o_2.OooO00o().getClass();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        e.printStackTrace();
        // Delegating keeps any earlier handler's behaviour; with no earlier handler the process
        // ends here.
        if (previousHandler != null) {
            previousHandler.uncaughtException(t, e);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
