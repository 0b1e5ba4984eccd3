/*
 * Double-to-Double mapping over an Rgb colour space: mode 0 applies the original OETF and then
 * clamps the output to component 0's minimum and maximum; any other mode clamps the input to that
 * range first and then applies the original EOTF. Only component 0's range is used for the clamp.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.Rgb;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class DoubleMapper implements Function1 {
   public final byte mode;
   public final Rgb colorSpace;

   public DoubleMapper(Rgb colorSpace, byte mode) {
      this.mode = mode;
      this.colorSpace = colorSpace;
   }

   @Override
   public final Object invoke(Object value) {
      Rgb colorSpace = this.colorSpace;
      Double input = (Double) value;
      double result;
      switch (this.mode) {
         case 0: {
            double inputValue = input;
            result = RangesKt.coerceIn(colorSpace.getOetfOrig$ui_graphics_release().invoke(inputValue), colorSpace.getMinValue(0), colorSpace.getMaxValue(0));
            break;
         }
         default: {
            double inputValue = input;
            result = colorSpace.getEotfOrig$ui_graphics_release().invoke(RangesKt.coerceIn(inputValue, colorSpace.getMinValue(0), colorSpace.getMaxValue(0)));
            break;
         }
      }
      return result;
   }
}
