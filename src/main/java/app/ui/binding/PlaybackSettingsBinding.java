/*
 * Holds ready references to a settings panel's views so callers reach each one by field. These are
 * a LinearLayout root, five RelativeLayout panels, two rows, four SwitchButtons, a SeekBar, a
 * RecyclerView, a label and three value texts. The constructor sets every field once and getRoot
 * returns the root layout; nothing here looks up views or reacts to input.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.view.SwitchButton;

import androidx.viewbinding.ViewBinding;

public final class PlaybackSettingsBinding implements ViewBinding {

    public final RelativeLayout panelFirst;
    public final TextView labelText;

    public final RelativeLayout panelSecond;
    public final TextView valueText;

    public final RelativeLayout panelThird;
    public final TextView valueText2;

    public final RelativeLayout panelFourth;
    public final TextView valueText3;

    public final RelativeLayout panelFifth;

    public final LinearLayout rowFirst;
    public final SwitchButton switchFirst;

    public final LinearLayout rowSecond;
    public final SwitchButton switchSecond;

    public final SeekBar seekBar;
    public final SwitchButton switchThird;
    public final RecyclerView recyclerView;
    public final SwitchButton switchFourth;
    public final LinearLayout rootLayout;

    /**
     * Parameters are positional: the root, panels one and two, both rows, panels three to five,
     * the RecyclerView, the SeekBar, switches one to four, then the label and three value texts.
     * Swapping two switches or two texts still compiles and binds the wrong view, and null
     * arguments are stored unchecked.
     */
    public PlaybackSettingsBinding(LinearLayout rootLayout, RelativeLayout panelFirst, RelativeLayout panelSecond,
                                    LinearLayout rowFirst, LinearLayout rowSecond, RelativeLayout panelThird,
                                    RelativeLayout panelFourth, RelativeLayout panelFifth, RecyclerView recyclerView,
                                    SeekBar seekBar, SwitchButton switchFirst, SwitchButton switchSecond,
                                    SwitchButton switchThird, SwitchButton switchFourth, TextView labelText,
                                    TextView valueText, TextView valueText2, TextView valueText3) {
        this.rootLayout = rootLayout;
        this.panelFirst = panelFirst;
        this.panelSecond = panelSecond;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.panelThird = panelThird;
        this.panelFourth = panelFourth;
        this.panelFifth = panelFifth;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
        this.switchFirst = switchFirst;
        this.switchSecond = switchSecond;
        this.switchThird = switchThird;
        this.switchFourth = switchFourth;
        this.labelText = labelText;
        this.valueText = valueText;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
    }

    @Override
    public final View getRoot() {
        // Returns the LinearLayout given first to the constructor, so callers attach that exact
        // instance.
        return rootLayout;
    }

}
