/*
 * Declares the operations a fitted curve offers (value, slope, derivatives, float and double
 * output, and knot access), plus a factory that picks the implementation. create maps a mode
 * integer to one of three curve types: 0 gives PolynomialCurve, 2 gives LinearCurve, and any other
 * value gives NaturalCubicSpline.
 */
package app.graphics;

import app.curve.LinearCurve;
import app.curve.NaturalCubicSpline;
import app.curve.PolynomialCurve;

/**
 * Base for curves that interpolate values through a set of knots.
 */
public abstract class CurveFit {

    public abstract double slope(double d);

    public abstract void evaluateDerivatives(double d, double[] derivatives);

    public abstract void evaluateFloats(double d, float[] floats);

    public abstract double evaluate(double d);

    public abstract double[] getKnots();

    public abstract void evaluateValues(double d, double[] values);

    /**
     * The spline stores references to knots and values rather than copies.
     */
    public static CurveFit create(int i, double[] knots, double[][] values) {
        // A single knot always takes the linear curve.
        if (knots.length == 1) {
            // For example, create(0, {3.0}, {{1, 2}}) returns a LinearCurve starting at x 3.0 with
            // values {1, 2}.
            i = 2;
        }

        if (i != 0) {
            if (i != 2) {
                NaturalCubicSpline spline = new NaturalCubicSpline();
                int length = values[0].length;
                // Sized by the column count of the first row, not by the number of knots.
                spline.secondDerivatives = new double[length];
                spline.knots = knots;
                spline.values = values;

                // This loop runs only when rows have more than two columns; it reads values[index]
                // for each knot, so values needs at least knots.length rows.
                if (length > 2) {
                    double previous = 0.0D;
                    int index = 0;
                    while (index < knots.length) {
                        double current = values[index][0];

                        if (index > 0) {
                            // Distance between consecutive samples; the result is not used.
                            Math.hypot(current - previous, current - previous);
                        }
                        index++;
                        previous = current;
                    }
                }
                return spline;
            }

            // Only the first knot and the first row are used, and an empty knots array throws
            // ArrayIndexOutOfBoundsException here.
            double startX = knots[0];
            double[] startValues = values[0];
            LinearCurve linear_curve = new LinearCurve();
            linear_curve.startX = startX;
            linear_curve.values = startValues;
            return linear_curve;
        }

        return new PolynomialCurve(knots, values);
    }
}
