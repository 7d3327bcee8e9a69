package app.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velrizo.smarteye.R;

import kotlin.jvm.functions.Function1;

/**
 * Drop-down choice of the temperature unit (Celsius or Fahrenheit); the current unit is shown in
 * the main colour, and a pick goes to onUnitChanged (see TemperatureUnitClickListener).
 */
public final class TemperatureUnitPopup extends PopupWindow {
    public Function1 onUnitChanged;
    public String currentUnit;
    public final TextView celsiusView;
    public final TextView fahrenheitView;

    public TemperatureUnitPopup(Context context, String currentUnit) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_temperature_unit, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.currentUnit = currentUnit;
        View view = getContentView();
        celsiusView = view.findViewById(R.id.unit_1);
        fahrenheitView = view.findViewById(R.id.unit_2);
        celsiusView.setText("\u2103");
        fahrenheitView.setText("\u2109");
        celsiusView.setOnClickListener(new TemperatureUnitClickListener(this, 0));
        fahrenheitView.setOnClickListener(new TemperatureUnitClickListener(this, 1));
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        setOutsideTouchable(true);
        updateTextColors();
    }

    /** Marks the current unit's entry in the main colour and the other in the title colour. */
    public void updateTextColors() {
        Context context = getContentView().getContext();
        int selected = ContextCompat.getColor(context, R.color.color_main);
        int normal = ContextCompat.getColor(context, R.color.text_title);
        boolean fahrenheit = "\u2109".equals(currentUnit);
        celsiusView.setTextColor(fahrenheit ? normal : selected);
        fahrenheitView.setTextColor(fahrenheit ? selected : normal);
    }
}
