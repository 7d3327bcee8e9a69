/*
 * Runs a moquette MQTT broker on a free local port, reachable only over TLS, with a keystore from
 * the test resources. Its certificate becomes trusted by replacing the JVM's default SSL context,
 * and MessageCalls is pointed at the broker. close reverses these steps.
 */
package com.dormelin.weeye;

import cloud.MessageCalls;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Properties;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * An MQTT broker on this machine for the tests whose job goes through push: moquette over TLS
 * (src/test/resources/push/broker.p12, its certificate trusted by this JVM while it runs), named
 * by the cloud stand-in's platform config (MessageCalls.pushHost/pushPort), where the cloud
 * publishes (MessageCalls.publish). Close it after the app's own MQTT teardown.
 */
public final class PushBroker implements Closeable {

    private final Server broker = new Server();
    private final SSLContext before;

    public PushBroker() throws IOException, GeneralSecurityException {
        File keys;
        try {
            // The resource URL goes through a URI to a File because jks_path below takes a file
            // path.
            keys = new File(PushBroker.class.getResource("/push/broker.p12").toURI());
        } catch (java.net.URISyntaxException e) {
            throw new IOException(e);
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keys)) {
            store.load(in, "brokerpass".toCharArray());
        }
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(store);
        SSLContext trusting = SSLContext.getInstance("TLS");
        trusting.init(null, trust.getTrustManagers(), null);
        // The earlier default is kept so close can restore it; until then, default-context TLS
        // clients in this JVM trust only the keystore's certificate.
        before = SSLContext.getDefault();
        SSLContext.setDefault(trusting);
        int port;
        // Port 0 has the system pick a free port, and the probe socket is closed at once so the
        // broker can bind it.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        // With the plain port disabled, clients can reach the broker only over TLS on ssl_port.
        config.setProperty("port", "disabled");
        config.setProperty("ssl_port", String.valueOf(port));
        config.setProperty("jks_path", keys.getPath());
        config.setProperty("key_store_type", "pkcs12");
        config.setProperty("key_store_password", "brokerpass");
        config.setProperty("key_manager_password", "brokerpass");
        config.setProperty("allow_anonymous", "true");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("telemetry_enabled", "false");
        broker.startServer(new MemoryConfig(config));
        MessageCalls.pushHost = "127.0.0.1";
        MessageCalls.pushPort = port;
    }

    @Override
    public void close() {
        // Only the host is cleared; pushPort keeps the last port.
        MessageCalls.pushHost = null;
        broker.stopServer();
        SSLContext.setDefault(before);
    }
}
