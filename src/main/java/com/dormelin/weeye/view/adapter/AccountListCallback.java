/*
 * Declares no methods; AccountItemClickListener casts its instance to LoginActivity.
 */
package com.dormelin.weeye.view.adapter;

public interface AccountListCallback {

}
