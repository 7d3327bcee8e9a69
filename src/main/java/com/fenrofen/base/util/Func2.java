/*
 * Abstract callback that receives a request code, permission names and their grant results.
 */
package com.fenrofen.base.util;

public abstract class Func2 {
    protected abstract void call(int requestCode, String[] permissions, int[] grantResults);
}
