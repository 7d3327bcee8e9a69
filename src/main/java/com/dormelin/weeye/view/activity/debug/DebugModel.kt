/*
 * Empty class. DebugViewModel creates one instance and stores it in a private field.
 */
package com.dormelin.weeye.view.activity.debug

class DebugModel {

}
