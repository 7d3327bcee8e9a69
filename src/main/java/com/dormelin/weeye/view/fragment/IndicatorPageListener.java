/*
 * Keeps a ViewPager's page indicator in step with the selected page, for one of several fragment
 * classes. The type given at construction selects which class the BaseFragment is cast to and
 * which list of indicator ImageViews is repainted. Type 8 instead records the page on a
 * MainMsgCustomerServiceFragment and resets its multi-choose state. Only onPageSelected acts. The
 * type must match the fragment passed in, because each branch casts without a check and a mismatch
 * throws ClassCastException.
 */
package com.dormelin.weeye.view.fragment;

import android.widget.ImageView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseFragment;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

public final class IndicatorPageListener implements OnPageChangeListener {
    /**
     * Values 0 through 11 name specific fragment classes; any other value is treated as
     * VoiceChatFragment.
     */
    public final int type;
    /**
     * Held as the common base type and cast in each branch of onPageSelected.
     */
    public final BaseFragment fragment;

    public IndicatorPageListener(BaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Scroll progress leaves the indicators alone; repainting waits for onPageSelected.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int type = this.type;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        int type = this.type;
    }

    /**
     * Every repainting branch uses two passes. Each indicator first gets the selected drawable,
     * then each indicator whose index differs from position is overwritten with the unselected
     * one. With three dots and position 1, dots 0 and 2 end unselected and dot 1 stays selected. A
     * position at or past the list size leaves them all unselected. A list of exactly one
     * indicator returns early and keeps its current background.
     */
    @Override
    public final void onPageSelected(int position) {
        switch (type) {
            case 9: {
                // Pair live control uses the rectangular control-indicator drawables rather than
                // ovals.
                PairLiveControlFragment f = (PairLiveControlFragment) fragment;
                if (f.indicatorViews.size() == 1) {
                    return;
                }
                for (int i = 0; i < f.indicatorViews.size(); i++) {
                    ((ImageView) f.indicatorViews.get(i)).setBackgroundResource(R.drawable.shape_indicator_control_selected);
                    if (position != i) {
                        ((ImageView) f.indicatorViews.get(i)).setBackgroundResource(R.drawable.shape_indicator_control_unselected);
                    }
                }
                break;
            }
            case 8: {
                MainMsgCustomerServiceFragment f = (MainMsgCustomerServiceFragment) fragment;
                // This branch has no dots: the page index is stored and setMultiChoose(false,
                // true) is called on each selection.
                f.currentPage = position;
                f.setMultiChoose(false, true);
                break;
            }
            case 7: {
                // Paints green and gray ovals over pageDotList. Cases 6, 2, 1, 0, 11 and the
                // default branch use the same pair of drawables.
                LiveFragment f = (LiveFragment) fragment;
                if (f.pageDotList.size() == 1) {
                    return;
                }
                for (int i = 0; i < f.pageDotList.size(); i++) {
                    ((ImageView) f.pageDotList.get(i)).setBackgroundResource(R.drawable.shap_oval_gree);
                    if (position != i) {
                        ((ImageView) f.pageDotList.get(i)).setBackgroundResource(R.drawable.shape_oval_gray);
                    }
                }
                break;
            }
            case 6: {
                HuntingLiveFragment f = (HuntingLiveFragment) fragment;
                if (f.indicatorViews.size() == 1) {
                    return;
                }
                for (int i = 0; i < f.indicatorViews.size(); i++) {
                    ((ImageView) f.indicatorViews.get(i)).setBackgroundResource(R.drawable.shap_oval_gree);
                    if (position != i) {
                        ((ImageView) f.indicatorViews.get(i)).setBackgroundResource(R.drawable.shape_oval_gray);
                    }
                }
                break;
            }
            case 5: {
                // HuntPlaybackSdFragment is read through its PlaybackFragment type to reach
                // indicatorDots. This branch paints white and gray rounded rectangles, while case
                // 11 paints ovals on the same field.
                PlaybackFragment f = (HuntPlaybackSdFragment) fragment;
                if (f.indicatorDots.size() == 1) {
                    return;
                }
                // The size is read once before the loop, so the list must not change while it
                // runs.
                for (int i = 0, size = f.indicatorDots.size(); i < size; i++) {
                    ((ImageView) f.indicatorDots.get(i)).setBackgroundResource(R.drawable.shape_rectangle_white_radius3);
                    if (position != i) {
                        ((ImageView) f.indicatorDots.get(i)).setBackgroundResource(R.drawable.shape_rectangle_gray_radius3);
                    }
                }
                break;
            }
            case 4: {
                HuntLiveFragment f = (HuntLiveFragment) fragment;
                // The indicator list comes from getIndicatorViews2 and is fetched again on each
                // access inside the loop.
                if (f.getIndicatorViews2().size() == 1) {
                    return;
                }
                for (int i = 0, size = f.getIndicatorViews2().size(); i < size; i++) {
                    ((ImageView) f.getIndicatorViews2().get(i)).setBackgroundResource(R.drawable.shape_rectangle_white_radius3);
                    if (position != i) {
                        ((ImageView) f.getIndicatorViews2().get(i)).setBackgroundResource(R.drawable.shape_rectangle_gray_radius3);
                    }
                }
                break;
            }
            case 3: {
                // Home page dots are white and gray squares.
                HomeFragment f = (HomeFragment) fragment;
                if (f.dotViews.size() == 1) {
                    return;
                }
                for (int i = 0; i < f.dotViews.size(); i++) {
                    ((ImageView) f.dotViews.get(i)).setBackgroundResource(R.drawable.shape_square_white);
                    if (position != i) {
                        ((ImageView) f.dotViews.get(i)).setBackgroundResource(R.drawable.shape_square_gray);
                    }
                }
                break;
            }
            case 2: {
                // In the cloud playback fragment, the indicator ImageViews are held in alarmList;
                // case 0 uses the same field name.
                ControlPlayBackCloudFragmentNew f = (ControlPlayBackCloudFragmentNew) fragment;
                if (f.alarmList.size() == 1) {
                    return;
                }
                for (int i = 0; i < f.alarmList.size(); i++) {
                    ((ImageView) f.alarmList.get(i)).setBackgroundResource(R.drawable.shap_oval_gree);
                    if (position != i) {
                        ((ImageView) f.alarmList.get(i)).setBackgroundResource(R.drawable.shape_oval_gray);
                    }
                }
                break;
            }
            case 1: {
                ControlLiveFragment f = (ControlLiveFragment) fragment;
                if (f.pageDotList.size() == 1) {
                    return;
                }
                for (int i = 0; i < f.pageDotList.size(); i++) {
                    ((ImageView) f.pageDotList.get(i)).setBackgroundResource(R.drawable.shap_oval_gree);
                    if (position != i) {
                        ((ImageView) f.pageDotList.get(i)).setBackgroundResource(R.drawable.shape_oval_gray);
                    }
                }
                break;
            }
            case 0: {
                BaseControlPlaybackFragment f = (BaseControlPlaybackFragment) fragment;
                if (f.alarmList.size() == 1) {
                    return;
                }
                for (int i = 0; i < f.alarmList.size(); i++) {
                    ((ImageView) f.alarmList.get(i)).setBackgroundResource(R.drawable.shap_oval_gree);
                    if (position != i) {
                        ((ImageView) f.alarmList.get(i)).setBackgroundResource(R.drawable.shape_oval_gray);
                    }
                }
                break;
            }
            case 11: {
                // A plain PlaybackFragment gets ovals on the same indicatorDots list that case 5
                // paints as rectangles.
                PlaybackFragment f = (PlaybackFragment) fragment;
                if (f.indicatorDots.size() == 1) {
                    return;
                }
                for (int i = 0; i < f.indicatorDots.size(); i++) {
                    ((ImageView) f.indicatorDots.get(i)).setBackgroundResource(R.drawable.shap_oval_gree);
                    if (position != i) {
                        ((ImageView) f.indicatorDots.get(i)).setBackgroundResource(R.drawable.shape_oval_gray);
                    }
                }
                break;
            }
            case 10: {
                // Pair playback control reuses case 9's control-indicator drawables on its
                // indicators list.
                PairPlayBackControlFragmentNew f = (PairPlayBackControlFragmentNew) fragment;
                if (f.indicators.size() == 1) {
                    return;
                }
                for (int i = 0; i < f.indicators.size(); i++) {
                    ((ImageView) f.indicators.get(i)).setBackgroundResource(R.drawable.shape_indicator_control_selected);
                    if (position != i) {
                        ((ImageView) f.indicators.get(i)).setBackgroundResource(R.drawable.shape_indicator_control_unselected);
                    }
                }
                break;
            }
            default: {
                // Any unlisted type ends up here, so a wrong type paired with a fragment that is
                // not a VoiceChatFragment fails at this cast.
                VoiceChatFragment f = (VoiceChatFragment) fragment;
                if (f.indicatorImages.size() == 1) {
                    return;
                }
                for (int i = 0; i < f.indicatorImages.size(); i++) {
                    ((ImageView) f.indicatorImages.get(i)).setBackgroundResource(R.drawable.shap_oval_gree);
                    if (position != i) {
                        ((ImageView) f.indicatorImages.get(i)).setBackgroundResource(R.drawable.shape_oval_gray);
                    }
                }
                break;
            }
        }
    }

    // Empty per-page callbacks; none of them is called.
    private final void onBaseControlPlaybackScrollStateChanged(int state) {
    }

    private final void onControlLiveScrollStateChanged(int state) {
    }

    private final void onControlPlayBackCloudScrollStateChanged(int state) {
    }

    private final void onHomeScrollStateChanged(int state) {
    }

    private final void onHuntLiveScrollStateChanged(int state) {
    }

    private final void onHuntPlaybackSdScrollStateChanged(int state) {
    }

    private final void onHuntingLiveScrollStateChanged(int state) {
    }

    private final void onLiveScrollStateChanged(int state) {
    }

    private final void onMainMsgCustomerServiceScrollStateChanged(int state) {
    }

    private final void onPairLiveControlScrollStateChanged(int state) {
    }

    private final void onPairPlayBackControlScrollStateChanged(int state) {
    }

    private final void onPlaybackScrollStateChanged(int state) {
    }

    private final void onVoiceChatScrollStateChanged(int state) {
    }

    /**
     * One page-scrolled variant for each branch of onPageSelected, with the same parameters as
     * onPageScrolled.
     */
    private final void onBaseControlPlaybackPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    private final void onControlLivePageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    private final void onControlPlayBackCloudPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    private final void onHomePageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    private final void onHuntLivePageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    private final void onHuntPlaybackSdPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    private final void onHuntingLivePageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    private final void onLivePageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    private final void onMainMsgCustomerServicePageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    private final void onPairLiveControlPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    private final void onPairPlayBackControlPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    private final void onPlaybackPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    private final void onVoiceChatPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
