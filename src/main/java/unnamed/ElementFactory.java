package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import java.util.Map;

public interface ElementFactory {

    /**
     * Creates an element for tag using the given style, size and attribute map.
     */
    public BitMatrix createElement(String tag, BarcodeFormat style, int width, int height, Map attrs);

}
