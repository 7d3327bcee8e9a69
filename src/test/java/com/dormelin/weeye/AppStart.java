package com.dormelin.weeye;

import com.fenrofen.base.app.FenrofenApplication;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.Writer;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Starts the app as its host does, with the cloud address stored before it starts, as a run after
 * the debug screen's server pick would find it: "base_url" in "sp_common", which
 * FenrofenApplication.onCreate reads. The test class must be marked
 * {@code @LazyApplication(LazyApplication.LazyLoad.ON)}, so that Robolectric creates the
 * Application only when it is first asked for.
 */
public final class AppStart {

    private AppStart() {
    }

    /** Stores base_url in the app's data folder (Robolectric's TEMP/PACKAGE-dataDir), then starts the app. */
    public static FenrofenApplication withBaseUrl(String baseUrl) throws IOException {
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.velrizo.smarteye-dataDir").resolve("shared_prefs");
        Files.createDirectories(prefs);
        try (Writer out = Files.newBufferedWriter(prefs.resolve("sp_common.xml"), StandardCharsets.UTF_8)) {
            out.write("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n    <string name=\"base_url\">"
                    + baseUrl + "</string>\n</map>\n");
        }
        return (FenrofenApplication) RuntimeEnvironment.getApplication();
    }

    /** An address on this machine where nothing listens: a connection to it is refused. */
    public static String refusedAddress() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }
}
