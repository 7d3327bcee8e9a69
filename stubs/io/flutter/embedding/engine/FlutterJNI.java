// Stand-in for Flutter's FlutterJNI: the link to the Flutter engine's native library. This build
// has no Flutter engine, so the link never attaches: it reports itself detached, and the calls
// that need the engine fail as they do on a detached FlutterJNI.
package io.flutter.embedding.engine;

import android.content.res.AssetManager;

import java.util.List;

public class FlutterJNI {
    private Long nativeShellHolderId;

    public boolean isAttached() {
        return nativeShellHolderId != null;
    }

    private void ensureAttachedToNative() {
        if (nativeShellHolderId == null) {
            throw new RuntimeException("Cannot execute operation because FlutterJNI is not attached to native.");
        }
    }

    public void runBundleAndSnapshotFromLibrary(String bundlePath, String entrypointFunctionName,
                                                String pathToEntrypointFunction, AssetManager assetManager,
                                                List<String> entrypointArgs, long engineId) {
        ensureAttachedToNative();
    }

    /** Sends an accessibility action to a semantics node (action: the bridge's action). */
    public void dispatchSemanticsAction(int nodeId, Object action) {
        dispatchSemanticsAction(nodeId, action, null);
    }

    public void dispatchSemanticsAction(int nodeId, Object action, Object args) {
        ensureAttachedToNative();
    }
}
