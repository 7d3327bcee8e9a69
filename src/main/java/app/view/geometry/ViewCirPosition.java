/*
 * Immutable pair of an integer radius and a float angle, compared by value.
 */
package app.view.geometry;

import java.util.Objects;

public final class ViewCirPosition
{
    public final int    radius;
    public final float  angle;

    public ViewCirPosition(int r, float ang)
    {
    	radius = r;
    	angle = ang;
    }

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ViewCirPosition position = (ViewCirPosition) o;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
        // boxed Float used by hashCode.
        return radius == position.radius && Float.compare(position.angle, angle) == 0;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(radius, angle);
	}

	@Override
	public String toString()
	{
		return "ViewCirPosition{" +
				"radius=" + radius +
				", angle=" + angle +
				'}';
	}
}
