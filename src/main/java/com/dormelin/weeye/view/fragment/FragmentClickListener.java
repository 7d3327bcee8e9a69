/*
 * Routes a tap to one of five actions chosen by caseIndex, and casts target to the type that case
 * expects, so the constructor's index and target must be passed as a matching pair. Cases 0 to 2
 * move a pager to position. Case 3 and every other value treat position as a filter value instead:
 * they remove it from the presenter's filter list, redraw the tags, leave edit mode when it is on,
 * and reload the messages.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import com.dormelin.weeye.view.activity.device.TabNavigatorAdapter;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; any value other than 0 to 3, negatives included, takes the
     * default branch.
     */
    public final int caseIndex;
    /**
     * Its type differs by branch: an adapter or holder for the paging cases, and a fragment for
     * the filter cases.
     */
    public final Object target;
    public final int position;

    /**
     * The arguments arrive as target, position and then index, which is not the order in which the
     * fields are declared.
     */
    public FragmentClickListener(Object deleteListener, int position_, int i) {
        this.caseIndex = i;
        this.target = deleteListener;
        this.position = position_;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                ((MainDeviceShareTitleAdapter) this.target).fragment.viewPager2.setCurrentItem(this.position);
                return;
            case 1:
                ((MainMsgCustomerServiceFragment) ((TabNavigatorAdapter) this.target).getContext()).viewPager
                        .setCurrentItem(this.position);
                return;
            case 2: {
                SquareFragmentHolder squareFragmentHolder = (SquareFragmentHolder) this.target;
                // Edit mode is switched off before the page changes, so the new page never opens
                // in edit mode.
                NewMsgSquareFragment.applyEditMode((NewMsgSquareFragment) squareFragmentHolder.host, false);
                ((NewMsgSquareFragment) squareFragmentHolder.host).viewPager2.setCurrentItem(this.position);
                return;
            }
            case 3: {
                ControlPlayBackCloudFragmentNew fragment = (ControlPlayBackCloudFragmentNew) this.target;
                // Integer.valueOf makes this remove(Object) rather than remove(int): a position of
                // 5 removes the value 5, not the element at index 5.
                fragment.presenter.objectList.remove(Integer.valueOf(this.position));
                fragment.refreshFilterTags();
                // A tag tap leaves edit mode before the list is loaded again, as the event-type
                // and custom AI tags do.
                if (fragment.isEditing) {
                    fragment.exitEditMode(false);
                }
                fragment.reloadMessages();
                return;
            }
            default: {
                MessageDeviceHistoryFragment fragment = (MessageDeviceHistoryFragment) this.target;
                fragment.presenter.aiTypeFilter.remove(Integer.valueOf(this.position));
                fragment.refreshFilterTags();
                if (fragment.editMode) {
                    fragment.exitEditMode(false);
                }
                fragment.refreshList();
                return;
            }
        }
    }
}
