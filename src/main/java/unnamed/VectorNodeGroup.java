/*
 * Holds one vector group: its name, rotation, pivot, scale and translation, clip path data and
 * child nodes, all in final fields. Iterating yields the children through a read-only wrapper.
 * equals and hashCode cover every field in the same order, so two groups built from equal values
 * compare and hash alike.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class VectorNodeGroup implements Iterable, KMappedMarker {
   public final List clipPathData;
   public final ArrayList children;
   public final String name;
   public final float rotation;
   public final float pivotX;
   public final float pivotY;
   public final float scaleX;
   public final float scaleY;
   public final float translationX;
   public final float translationY;

   public VectorNodeGroup(String name, float rotation, float pivotX, float pivotY, float scaleX, float scaleY, float translationX, float translationY, List clipPathData, ArrayList children) {
      this.name = name;
      this.rotation = rotation;
      this.pivotX = pivotX;
      this.pivotY = pivotY;
      this.scaleX = scaleX;
      this.scaleY = scaleY;
      this.translationX = translationX;
      this.translationY = translationY;
      this.clipPathData = clipPathData;
      this.children = children;
   }

   @Override
   public final Iterator iterator() {
      // The wrapper blocks removal through the iterator, but it is a live view, so changes made to
      // the children list by whoever holds it still show.
      return (Collections.unmodifiableList(this.children).iterator());
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (other instanceof VectorNodeGroup) {
            VectorNodeGroup group = (VectorNodeGroup)other;
            // Floats are compared with ==, so NaN never matches NaN and 0.0 matches -0.0; a group
            // holding a NaN equals itself only through the identity check above.
            if (Intrinsics.areEqual(this.name, group.name) && this.rotation == group.rotation && this.pivotX == group.pivotX) {
               if (!(this.pivotY == group.pivotY)) {
                  result = false;
               } else if (!(this.scaleX == group.scaleX)) {
                  result = false;
               } else if (!(this.scaleY == group.scaleY)) {
                  result = false;
               } else if (!(this.translationX == group.translationX)) {
                  result = false;
               } else if (!(this.translationY == group.translationY)) {
                  result = false;
               } else if (!Intrinsics.areEqual(this.clipPathData, group.clipPathData)) {
                  result = false;
               } else {
                  // Children are compared element by element, in order.
                  result = this.children.equals(group.children);
               }

               return result;
            }

            return false;
         }

         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // hashCode requires a non-null name, whereas equals accepts null names through areEqual.
      int result = this.name.hashCode() * 31;
      // Each field is folded into the running value through hashStep with 31, in the same order
      // that equals checks them.
      result = Codes.hashStep(this.rotation, result, 31);
      result = Codes.hashStep(this.pivotX, result, 31);
      result = Codes.hashStep(this.pivotY, result, 31);
      result = Codes.hashStep(this.scaleX, result, 31);
      result = Codes.hashStep(this.scaleY, result, 31);
      result = Codes.hashStep(this.translationX, result, 31);
      result = Codes.hashStep(this.translationY, result, 31);
      result = Codes.hashStep(this.clipPathData, result, 31);
      // The children's hash is added last, without a further multiply.
      return this.children.hashCode() + result;
   }
}
