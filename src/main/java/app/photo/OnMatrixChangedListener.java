/*
 * Declares no methods; any class may implement it at no cost.
 */
package app.photo;

public interface OnMatrixChangedListener {
    }
