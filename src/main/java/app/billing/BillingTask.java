package app.billing;

import com.google.android.gms.common.internal.LibraryVersion;
import app.encoding.ModuleStatusChecker;
import app.core.VisionModuleDescriptor;

import app.util.function.Transformer;

import java.io.IOException;
import java.util.concurrent.Callable;

// 按 kind 分派的 Callable：购买历史查询、结算服务版本探测、后台任务执行、连通性检测等
public final class BillingTask implements Callable, Transformer {
    /**
     * Selects the branch taken in call(); each constructor fixes it, and target must hold the type
     * that branch casts to, or the cast throws ClassCastException.
     * The kinds that no file constructs (0 to 5, 8, 9 and the journal cache's) stand in the second
     * copy under src/main/java-extra, with the constructors that only they use.
     */
    public final int kind;
    public final Object target;

    @Override
    public Object apply(Object obj) {
        // Valid only when target is a Throwable; any other target makes this cast throw.
        return (Throwable) this.target;
    }

    @Override
    public final Object call() throws IOException {
        // Each case casts target to a different type, so kind and target must always be set as a
        // matching pair.
        int i = this.kind;
        switch (i) {
            case 6:
                ModuleStatusChecker pageInteractionAnalyzer = (ModuleStatusChecker) this.target;
                pageInteractionAnalyzer.getClass();
                return LibraryVersion.getInstance().getVersion(pageInteractionAnalyzer.moduleName);
            case 7:
                VisionModuleDescriptor pageSessionManager = (VisionModuleDescriptor) this.target;
                pageSessionManager.getClass();
                return LibraryVersion.getInstance().getVersion(pageSessionManager.moduleName);
            case 10:
                return (Throwable) this.target;
            default:
                // Only kinds 6, 7 and 10 are constructed in this build; see the second copy.
                throw new IllegalStateException("Unknown kind " + i);
        }
    }

    public BillingTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

}
