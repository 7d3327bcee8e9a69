package app.core;

/**
 * The settings that CompositeDispatcher hands to its LogTransport, which keeps them as its
 * listener. Neither of them calls anything on it.
 */
public interface TransportListener {
}
