// Stand-in for MPAndroidChart's Legend: only its shown flag and text settings; the charts here draw
// no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
