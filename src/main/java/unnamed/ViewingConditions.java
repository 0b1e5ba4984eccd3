/*
 * Computes one fixed set of colour-appearance viewing parameters in a static initializer and
 * exposes it as DEFAULT. The constructor only stores ten values already computed. The static block
 * takes the D65 white point, the XYZ-to-CAM16 RGB matrix and the luminance of L* 50 from CamUtils.
 * From them it derives the white's RGB response, the adaptation degree, the luminance adaptation,
 * the background ratio and induction factors, and finally the achromatic response. Each step reads
 * values from earlier ones, so their order is fixed.
 */
package unnamed;

import androidx.compose.material3.internal.colorUtil.CamUtils;

/**
 * Defines the viewing conditions for color appearance model calculations.
 */
public final class ViewingConditions {
    /**
     * Built once in the static block below from CamUtils' white point and mid-gray luminance.
     */
    public static final ViewingConditions DEFAULT;
    public final float achromaticResponse;
    public final float fourthRootAdaptation;
    public final float backgroundLuminanceRatio;
    public final float luminanceAdaptation;
    public final float nonlinearityFactor;
    /**
     * Stored by reference without a copy, so writing into this array changes the instance,
     * including DEFAULT.
     */
    public final float[] rgbFactors;
    public final float surroundImpact;
    public final float chromaticBackgroundInduction;
    public final float chromaticInduction;
    public final float brightnessInduction;

    static {
        float[] whitePoint = CamUtils.INSTANCE.getWHITE_POINT_D65();
        // Computed once from the luminance of L* 50. It feeds the adaptation degree and the
        // luminance adaptation.
        float adaptingLuminance = (float) ((float) CamUtils.INSTANCE.yFromLstar(50.0) * 63.66197723675813 / 100.0);
        float[][] matrix = CamUtils.INSTANCE.getXYZ_TO_CAM16RGB();
        float whiteX = whitePoint[0];
        float[] redRow = matrix[0];
        // Each of the three sums is the dot product of one matrix row with the white point, giving
        // the white's red, green and blue response.
        float redX = redRow[0] * whiteX;
        float whiteY = whitePoint[1];
        float redXY = redRow[1] * whiteY + redX;
        float whiteZ = whitePoint[2];
        float redWhite = redRow[2] * whiteZ + redXY;
        float[] greenRow = matrix[1];
        float greenX = greenRow[0] * whiteX;
        float greenXY = greenRow[1] * whiteY + greenX;
        float greenWhite = greenRow[2] * whiteZ + greenXY;
        float[] blueRow = matrix[2];
        float blueX = whiteX * blueRow[0];
        float blueXY = whiteY * blueRow[1] + blueX;
        float blueWhite = whiteZ * blueRow[2] + blueXY;
        // Surround factor 1.0. The result is clamped to between 0 and 1 just below.
        float adaptation = (1.0F - (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        double adaptationValue = adaptation;
        if (adaptationValue > 1.0) {
            adaptation = 1.0F;
        } else if (adaptationValue < 0.0) {
            adaptation = 0.0F;
        }
        // Blends 100 / white response with 1 by the adaptation degree. A degree of 1 gives 100 /
        // redWhite, and a degree of 0 gives 1.
        float redFactor = 100.0F / redWhite * adaptation + 1.0F - adaptation;
        float greenFactor = 100.0F / greenWhite * adaptation + 1.0F - adaptation;
        float blueFactor = 100.0F / blueWhite * adaptation + 1.0F - adaptation;
        float[] rgbFactors = {redFactor, greenFactor, blueFactor};
        // Worked case: a luminance of 0 gives k = 1, k4 = 1 and inverseK = 0, so
        // luminanceAdaptation reduces to k4 * 0 = 0.
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = k * k * k * k;
        float inverseK = 1.0F - k4;
        float luminanceAdaptation = 0.1F * inverseK * inverseK * (float) Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;
        // Background luminance of L* 50 divided by the white point's Y component.
        float backgroundRatio = (float) CamUtils.INSTANCE.yFromLstar(50.0) / whitePoint[1];
        double backgroundRatioValue = backgroundRatio;
        // The exponent is 1.48 plus the square root of the background ratio.
        float nonlinearityExponent = (float) Math.sqrt(backgroundRatioValue) + 1.48F;
        float backgroundInduction = 0.725F / (float) Math.pow(backgroundRatioValue, 0.2);
        // Each channel scales the white response by its factor and the luminance adaptation, then
        // raises it to the power 0.42.
        float[] adaptedFactors = {(float) Math.pow(rgbFactors[0] * luminanceAdaptation * redWhite / 100.0, 0.42),
                (float) Math.pow(rgbFactors[1] * luminanceAdaptation * greenWhite / 100.0, 0.42),
                (float) Math.pow(rgbFactors[2] * luminanceAdaptation * blueWhite / 100.0, 0.42)};
        float adaptedRed = adaptedFactors[0];
        float adaptedGreen = adaptedFactors[1];
        float adaptedBlue = adaptedFactors[2];
        // Each value x maps to 400x / (x + 27.13), which is 0 at x = 0 and approaches 400 as x
        // grows.
        float[] adaptedRgb = {adaptedRed * 400.0F / (adaptedRed + 27.13F), adaptedGreen * 400.0F / (adaptedGreen + 27.13F),
                400.0F * adaptedBlue / (adaptedBlue + 27.13F)};
        float redGreen = adaptedRgb[0] * 2.0F + adaptedRgb[1];
        // Weights the compressed red by 2, green by 1 and blue by 0.05, then scales the sum by the
        // background induction factor.
        float achromaticResponse = (adaptedRgb[2] * 0.05F + redGreen) * backgroundInduction;
        // Arguments are positional and do not follow the field order. backgroundInduction is passed as both
        // brightnessInduction and chromaticBackgroundInduction.
        DEFAULT = new ViewingConditions(backgroundRatio, achromaticResponse, backgroundInduction, backgroundInduction, 0.69F, 1.0F,
                rgbFactors, luminanceAdaptation, (float) Math.pow(luminanceAdaptation, 0.25), nonlinearityExponent);
    }

    /**
     * Stores the arguments as given, with no checks. The argument order differs from the field
     * declaration order.
     */
    public ViewingConditions(float backgroundLuminanceRatio, float achromaticResponse,
                             float brightnessInduction, float chromaticBackgroundInduction, float surroundImpact,
                             float chromaticInduction, float[] rgbFactors, float luminanceAdaptation, float fourthRootAdaptation,
                             float nonlinearityFactor) {
        this.backgroundLuminanceRatio = backgroundLuminanceRatio;
        this.achromaticResponse = achromaticResponse;
        this.brightnessInduction = brightnessInduction;
        this.chromaticBackgroundInduction = chromaticBackgroundInduction;
        this.surroundImpact = surroundImpact;
        this.chromaticInduction = chromaticInduction;
        this.rgbFactors = rgbFactors;
        this.luminanceAdaptation = luminanceAdaptation;
        this.fourthRootAdaptation = fourthRootAdaptation;
        this.nonlinearityFactor = nonlinearityFactor;
    }
}
