package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.view.widget.MessageDialog;

import messages.MessageInfo;

/**
 * The method of {@code PairCloudPlayBackFragment} (src/main/java) marked as an override that no
 * supertype declares and that nothing calls: onDataReceived, a dialog built from a
 * messages.MessageInfo (a class the tree lacks) with a MessageDialog constructor and refreshUI that
 * MessageDialog does not have; kept here, outside the build.
 */
public class PairCloudPlayBackFragment {
    @Override
    public final void onDataReceived(MessageInfo licenseInfo) {
        MessageDialog dialog = new MessageDialog(requireActivity(), licenseInfo);
        dialog.refreshUI();
    }
}
