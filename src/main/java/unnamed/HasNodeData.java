/*
 * Lets a type expose a Compose Modifier.Node through getNodeData.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public interface HasNodeData {
    Modifier.Node getNodeData();
}
