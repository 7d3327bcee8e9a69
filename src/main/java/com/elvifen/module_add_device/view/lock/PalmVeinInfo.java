/*
 * Immutable holder that pairs an integer id and level with a name string and a value string, all
 * set in the constructor.
 */
package com.elvifen.module_add_device.view.lock;

public final class PalmVeinInfo {
    public final String name;
    public final String value;
    public final int id;
    public final int level;

    public PalmVeinInfo(int id, String name, int level, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.level = level;
    }
}
