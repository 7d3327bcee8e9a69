/*
 * The heart-rate screen uses BaseBabyHealthFragment unchanged.
 */
package com.dormelin.weeye.view.fragment;

public class BabyHeartRateFragment extends BaseBabyHealthFragment {
}
