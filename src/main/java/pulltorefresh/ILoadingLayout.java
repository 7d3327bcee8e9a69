/*
 * Setters a loading view offers for its update-time label, drawable and pull and refresh labels.
 */
package pulltorefresh;

import android.graphics.drawable.Drawable;

public interface ILoadingLayout {
	void setLastUpdatedLabel(CharSequence label);
	void setLoadingDrawable(Drawable drawable);
	void setPullLabel(CharSequence pullLabel);
	void setRefreshingLabel(CharSequence refreshingLabel);
	
}
