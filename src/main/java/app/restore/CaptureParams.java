/*
 * Immutable value holder for exposure and ISO limits, step sizes and auto flags.
 */
package app.restore;

public final class CaptureParams {
  /**
   * The boxed fields may be null; only the two step fields always hold a number.
   */
  public final Integer minExposure;
  public final int exposureStep;
  public final Boolean autoExposure;
  public final Integer minIso;
  public final int isoStep;
  public final Integer maxIso;
  public final Boolean autoIso;

  public CaptureParams(Integer minExposure, int exposureStep, Boolean autoExposure,
      Integer minIso, int isoStep, Integer maxIso, Boolean autoIso) {
    this.minExposure = minExposure;
    this.exposureStep = exposureStep;
    this.autoExposure = autoExposure;
    this.minIso = minIso;
    this.isoStep = isoStep;
    this.maxIso = maxIso;
    this.autoIso = autoIso;
  }
}
