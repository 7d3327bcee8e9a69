/*
 * Turns touches on preview control buttons into pan-tilt commands or voice-talk handling, chosen
 * by mode. Modes 0 and 1 drive up and down through the LiveFragment now shown in the host
 * SingleVideoPlayActivity, and modes 2 and 3 drive left and right through that activity. Every
 * other mode passes the event to onVoiceTalkTouch. Each pan-tilt mode starts moving on press,
 * stops on release or cancel, and swaps the button between its pressed and normal artwork. The
 * fragment must be hosted by SingleVideoPlayActivity, as each pan-tilt branch casts its activity.
 */
package com.dormelin.weeye.view.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;

import app.device.CameraInfoUtils;

public final class PreviewPtzTouchListener implements View.OnTouchListener {
    public final PreviewToolFragment fragment;
    public final int mode;

    public PreviewPtzTouchListener(PreviewToolFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(final View v, MotionEvent event) {
        switch (this.mode) {
            case 0: {
                // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; cancel is
                // handled like release, so movement also stops when the gesture is taken away.
                // Other actions only reach the shared return.
                switch (event.getAction()) {
                    case 0: {
                        SingleVideoPlayActivity activity = (SingleVideoPlayActivity) this.fragment.getActivity();
                        // The play fragment is looked up again on each event from the pager at the
                        // current position, so a release goes to whichever page is current at that
                        // moment.
                        BasePlayFragment fragment = activity.playController.pagerAdapter.getPlayFragment(activity.getCurrentPosition());
                        if (fragment instanceof LiveFragment) {
                            LiveFragment liveFragment = (LiveFragment) fragment;
                            // A press while ptzActive is true sends nothing new. Cameras for which
                            // hasMscOrPtz is true get continuePtz, and all others get startPtz.
                            if (!liveFragment.ptzActive) {
                                if (CameraInfoUtils.hasMscOrPtz(liveFragment.presenter.getCameraInfo())) {
                                    liveFragment.continuePtz("up");
                                } else {
                                    liveFragment.startPtz("up");
                                }
                            }
                        }
                        this.fragment.iv_pet_feed_ptz_up.setBackgroundResource(R.drawable.bg_pet_feed_ptz_up_p);
                        break;
                    }
                    case 1:
                    case 3: {
                        SingleVideoPlayActivity activity = (SingleVideoPlayActivity) this.fragment.getActivity();
                        BasePlayFragment fragment = activity.playController.pagerAdapter.getPlayFragment(activity.getCurrentPosition());
                        if (fragment instanceof LiveFragment) {
                            ((LiveFragment) fragment).onPtzUp();
                        }
                        this.fragment.iv_pet_feed_ptz_up.setBackgroundResource(R.drawable.bg_pet_feed_ptz_up_n);
                        break;
                    }
                }
                // Returning true consumes the gesture; Android delivers the later up or cancel
                // event only when the down event was consumed.
                return true;
            }
            case 1: {
                switch (event.getAction()) {
                    case 0: {
                        SingleVideoPlayActivity activity = (SingleVideoPlayActivity) this.fragment.getActivity();
                        BasePlayFragment fragment = activity.playController.pagerAdapter.getPlayFragment(activity.getCurrentPosition());
                        if (fragment instanceof LiveFragment) {
                            LiveFragment liveFragment = (LiveFragment) fragment;
                            if (!liveFragment.ptzActive) {
                                if (CameraInfoUtils.hasMscOrPtz(liveFragment.presenter.getCameraInfo())) {
                                    liveFragment.continuePtz("down");
                                } else {
                                    liveFragment.startPtz("down");
                                }
                            }
                        }
                        this.fragment.iv_pet_feed_ptz_down.setBackgroundResource(R.drawable.bg_pet_feed_ptz_down_p);
                        break;
                    }
                    case 1:
                    case 3: {
                        SingleVideoPlayActivity activity = (SingleVideoPlayActivity) this.fragment.getActivity();
                        BasePlayFragment fragment = activity.playController.pagerAdapter.getPlayFragment(activity.getCurrentPosition());
                        if (fragment instanceof LiveFragment) {
                            ((LiveFragment) fragment).onPtzUp();
                        }
                        this.fragment.iv_pet_feed_ptz_down.setBackgroundResource(R.drawable.bg_pet_feed_ptz_down_n);

                        break;
                    }
                }
                return true;
            }
            case 2: {
                switch (event.getAction()) {
                    case 0: {
                        ((SingleVideoPlayActivity) this.fragment.getActivity()).onPtzLeftDown();
                        this.fragment.iv_ptz_left.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.ic_pet_ptz_left_d_pressed));

                        break;
                    }
                    case 1:
                    case 3: {
                        ((SingleVideoPlayActivity) this.fragment.getActivity()).onPtzUp();
                        this.fragment.iv_ptz_left.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.ic_pet_ptz_left_down));
                        break;
                    }
                }
                return true;
            }
            case 3: {
                switch (event.getAction()) {
                    case 0: {
                        ((SingleVideoPlayActivity) this.fragment.getActivity()).onPtzRightDown();
                        this.fragment.iv_ptz_right.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.ic_pet_ptz_right_d_pressed));

                        break;
                    }
                    case 1:
                    case 3: {
                        ((SingleVideoPlayActivity) this.fragment.getActivity()).onPtzUp();
                        // Release swaps back to the normal right-arrow icon after onPtzUp is
                        // called.
                        this.fragment.iv_ptz_right.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.ic_pet_ptz_right_down));
                        break;
                    }
                }
                return true;
            }
            case 4: {
                // The voice-talk modes break to the final return false, so the event is not
                // consumed here and the view's own touch handling still runs.
                fragment.onVoiceTalkTouch(event);
                break;
            }
            case 5: {
                fragment.onVoiceTalkTouch(event);
                break;
            }
            case 6: {
                fragment.onVoiceTalkTouch(event);
                break;
            }
            case 7: {
                fragment.onVoiceTalkTouch(event);
                break;
            }
            case 8: {
                fragment.onVoiceTalkTouch(event);
                break;
            }
            default: {
                fragment.onVoiceTalkTouch(event);
                break;
            }
        }
        return false;
    }
}
