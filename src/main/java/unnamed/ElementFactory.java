package unnamed;

import java.util.Map;

public interface ElementFactory {

    /**
     * Creates an element for tag using the given style, size and attribute map.
     */
    public Element createElement(String tag, Style style, int width, int height, Map attrs);

}
