/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package com.fenrofen.base.push;

public interface PushTokenListener {
}
