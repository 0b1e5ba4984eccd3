/*
 * Modifier element whose node is a LayoutModifierImpl measured by the held three-argument
 * function; create sets that function on a new node and update re-points an existing node to it.
 * Equality uses the reference identity of the function, so passing a new function instance makes
 * Compose call update.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutModifierImpl;
import androidx.compose.ui.node.ModifierNodeElement;
import kotlin.jvm.functions.Function3;

final class ContentElement extends ModifierNodeElement {
   public final Function3 content;

   public ContentElement(Function3 content) {
      this.content = content;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ContentElement)) {
         return false;
      }
      Function3 otherContent = ((ContentElement) other).content;
      return this.content == otherContent;
   }

   @Override
   public final Modifier.Node create() {
      LayoutModifierImpl node = new LayoutModifierImpl(this.content);
      node.setMeasureBlock(this.content);
      return node;
   }

   @Override
   public final void update(Modifier.Node node) {
      ((LayoutModifierImpl) node).setMeasureBlock(this.content);
   }

   @Override
   public final int hashCode() {
      return this.content.hashCode();
   }
}
