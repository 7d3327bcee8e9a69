/*
 * Pairs a route path with the Bundle passed along to that page.
 */
package com.elvifen.module_add_device.manager;

import android.os.Bundle;

class ActivityRoute {
    String path;
    Bundle data;

    public ActivityRoute(String path, Bundle data) {
        this.path = path;
        this.data = data;
    }
}
