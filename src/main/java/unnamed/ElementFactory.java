package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import java.util.Map;

public interface ElementFactory {

    /**
     * Encodes contents as a barcode of the given format and size, with the given hints.
     */
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints);

}
