/*
 * Callbacks for the main screen that update the card binding, with the int index choosing the data
 * type. Index 0 takes a Boolean and shows or removes secondCard. Every other index takes an
 * Integer that packs a charging flag and a battery level. From it they pick a battery icon from
 * six level bands, set the title and subtitle visibility, and pass the level to a text helper
 * along with a "%" suffix.
 */
package app.quabenia.ui;

import com.velrizo.smarteye.R;
import com.fenrofen.device.quabenia.QuabeNiaMainActivity;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.playback.ui.BaseViewBindingActivity;

import app.ui.binding2.CardItemBinding;

public final class QuabeNiaMainCallback implements Function1<Object, Unit> {
    public final int i;
    public final QuabeNiaMainActivity this_with;

    public QuabeNiaMainCallback(QuabeNiaMainActivity quabeNiaMainActivity, int i2) {
        this.i = i2;
        this.this_with = quabeNiaMainActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        BaseViewBindingActivity activity = this.this_with;
        switch (this.i) {
            case 0:
                Boolean visible = (Boolean) obj;
                ((CardItemBinding) activity.binding).secondCard.setVisibility(visible.booleanValue() ? 0 : 8);
                return Unit.INSTANCE;
            default:
                Integer num = (Integer) obj;
                // thousands digit is the charging flag, the remainder the battery level
                boolean charging = num.intValue() / 1000 == 1;
                int level = num.intValue() % 1000;
                CardItemBinding binding = (CardItemBinding) activity.binding;
                // The bands are half-open: 44 takes the 40 icon and 45 takes the 60 icon, and
                // levels of 90 or more, including anything over 100, take the 100 icon.
                if (level < 10) {
                    binding.imageOne.setImageResource(charging ? R.drawable.battery_ico_charging_10 : R.drawable.battery_ico_10);
                } else if (level < 20) {
                    binding.imageOne.setImageResource(charging ? R.drawable.battery_ico_charging_20 : R.drawable.battery_ico_20);
                } else if (level < 45) {
                    binding.imageOne.setImageResource(charging ? R.drawable.battery_ico_charging_40 : R.drawable.battery_ico_40);
                } else if (level < 70) {
                    binding.imageOne.setImageResource(charging ? R.drawable.battery_ico_charging_60 : R.drawable.battery_ico_60);
                } else if (level < 90) {
                    binding.imageOne.setImageResource(charging ? R.drawable.battery_ico_charging_80 : R.drawable.battery_ico_80);
                } else {
                    binding.imageOne.setImageResource(charging ? R.drawable.battery_ico_charging_100 : R.drawable.battery_ico_100);
                }
                if (charging) {
                    // Only charging hides titleText; it is shown again when charging stops.
                    binding.titleText.setVisibility(8);
                } else {
                    binding.titleText.setVisibility(0);
                }
                // The title text is passed along even while it is hidden during charging.
                OooO00o_2.OooOOOO(level, binding.titleText, "%");
                // The subtitle appears only below 20 and only when not charging; otherwise it is
                // INVISIBLE (4), so its space stays reserved.
                if (level < 20 && !charging) {
                    binding.subtitleText.setVisibility(0);
                } else {
                    binding.subtitleText.setVisibility(4);
                }
                return Unit.INSTANCE;
        }
    }
}
