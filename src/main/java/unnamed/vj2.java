package unnamed;

// f picks how the value held by g is read.
public final class vj2 implements gm0 {
    public final byte f;
    public final mo2 g;

    public vj2(mo2 source, byte b) {
        this.f = b;
        this.g = source;
    }

    @Override
    public final Object a() {
        // Every case casts source.m's value to Number and throws ClassCastException otherwise.
        switch (this.f) {
            case 0: {
                // With no source this case yields 1, whereas cases 1 and 2 yield 0.
                float f = 1.0f;
                mo2 source = this.g;
                if (source != null) {
                    f = ((Number) source.m.getValue()).floatValue();
                }
                return Float.valueOf(f);
            }
            case 1: {
                mo2 source = this.g;
                float f2 = 0.0f;
                if (source != null) {
                    f2 = ((Number) source.m.getValue()).floatValue();
                }
                return Float.valueOf(f2);
            }
            case 2: {
                mo2 source = this.g;
                float f3 = 0.0f;
                if (source != null) {
                    f3 = ((Number) source.m.getValue()).floatValue();
                }
                return Float.valueOf(f3);
            }
            case 3: {
                mo2 source = this.g;
                // This case and the default report whether the value is above zero. With no source
                // they give false.
                return Boolean.valueOf((source != null ? ((Number) source.m.getValue()).floatValue() : 0.0f) > 0.0f);
            }
            default: {
                mo2 source = this.g;
                return Boolean.valueOf((source != null ? ((Number) source.m.getValue()).floatValue() : 0.0f) > 0.0f);
            }
        }
    }
}
