/*
 * A view model that adds nothing to its base class.
 */
package com.fenrofen.device.jingle4.ui

import com.fenrofen.base.base.BaseViewModel

class Jingle4BindViewModel : BaseViewModel()
