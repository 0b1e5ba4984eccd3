package unnamed;

public final class DoubleMapper implements ActionCallback {
   public final byte mode;
   public final MapperConfig converter;

   public DoubleMapper(MapperConfig converter, byte mode) {
      this.mode = mode;
      this.converter = converter;
   }

   @Override
   public final Object apply(Object value) {
      MapperConfig converter = this.converter;
      Double input = (Double) value;
      double result;
      // Mode 0 converts forward and then clamps the result to [min, max]. Any other mode clamps
      // the input first and then converts back. With min 0 and max 1, an input of 1.5 is passed to
      // inverse as 1.0.
      switch (this.mode) {
         case 0: {
            double inputValue = input;
            result = SearchIcons.clamp(converter.forward.convert(inputValue), converter.minValue, converter.maxValue);
            break;
         }
         default: {
            double inputValue = input;
            result = converter.inverse.convert(SearchIcons.clamp(inputValue, converter.minValue, converter.maxValue));
            break;
         }
      }
      return result;
   }
}
