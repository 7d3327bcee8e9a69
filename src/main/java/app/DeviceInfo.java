/*
 * Mutable holder of id, name, address and model strings plus an online flag defaulting false.
 */
package app;

public final class DeviceInfo {
    public String id;
    public String name;
    public String address;
    public String model;
    public boolean online;
}
