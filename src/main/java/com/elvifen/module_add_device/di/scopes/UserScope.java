/*
 * Scope annotation: bindings marked with it share one instance per component.
 */
package com.elvifen.module_add_device.di.scopes;

import javax.inject.Scope;

@Scope
public @interface UserScope {
}
