package unnamed;

final class ContentElement extends NodeElement {
   public final ThreeArgFunction content;

   public ContentElement(ThreeArgFunction content) {
      this.content = content;
   }

   /**
    * Equal only when both hold the very same content reference. A different but equivalent lambda
    * counts as unequal.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ContentElement)) {
         return false;
      }
      ThreeArgFunction otherContent = ((ContentElement) other).content;
      return this.content == otherContent;
   }

   @Override
   public final ModifierNode create() {
      ContentModifierNode node = new ContentModifierNode();
      node.content = this.content;
      return node;
   }

   /**
    * Reuses the existing node and swaps in the current content instead of creating a new node.
    */
   @Override
   public final void update(ModifierNode node) {
      ((ContentModifierNode) node).content = this.content;
   }

   @Override
   public final int hashCode() {
      return this.content.hashCode();
   }
}
