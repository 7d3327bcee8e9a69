/*
 * Ends an animator in one of two modes chosen by the constructor. Mode 0 finishes an image flip:
 * it swaps visibility and starts the follow-on animation. Mode 1 drives PetFoodFragment's
 * sequence. The fields are typed Object and are cast in onAnimationEnd according to mode, so each
 * constructor's field assignment must match those casts.
 */
package com.dormelin.weeye.view.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.widget.ImageView;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.fragment.PetFoodFragment;

import app.callback11.DeviceManager;
import app.flags.FlagValueProvider;

public final class FlipAnimatorListener extends AnimatorListenerAdapter {

    public final int mode;
    public final Object target;
    public final Object otherTarget;
    public final AnimatorSet animSet;

    // PetFoodFragment
    public FlipAnimatorListener(PetFoodFragment fragment, AnimatorSet animSet, AnimatorSet animSet2) {
        this.mode = 1;
        this.otherTarget = fragment;
        this.animSet = animSet;
        this.target = animSet2;
    }

    public FlipAnimatorListener(ImageView imageView, ImageView ivIcon, AnimatorSet animationSet) {
        this.mode = 0;
        this.target = imageView;
        this.otherTarget = ivIcon;
        this.animSet = animationSet;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                // imageView设置为不可见,ivIcon设置为可见
                ImageView imageView = (ImageView) target;
                ImageView ivIcon = (ImageView) otherTarget;
                // The old image is set to GONE before the in-animation starts, so the incoming
                // icon takes its place in the layout.
                imageView.setVisibility(View.GONE);
                ivIcon.setVisibility(View.VISIBLE);

                // 启动第二个动画
                animSet.start();
                break;
            case 1:
                PetFoodFragment fragment = (PetFoodFragment) otherTarget;
                // animationDone makes the random animation and the update request happen only once
                // per fragment.
                if (!fragment.animationDone) {
                    // 在第一个动画结束后播放随机动画
                    AnimatorSet targetAnimation = (AnimatorSet) target;
                    PetFoodFragment.playRandomAnimation(fragment, animSet, targetAnimation);
                    DeviceManager.getInstance().setAllAlarms(new FlagValueProvider(10));
                    fragment.animationDone = true;
                }

                // 设置进度条颜色为红色
                fragment.foodProgressBar.setprogressColor(fragment.requireContext().getColor(R.color.red));
                break;
        }
    }
}
