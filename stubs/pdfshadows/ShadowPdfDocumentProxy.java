// Stands in for the native pdfium library behind the framework's PDF renderer
// (android.graphics.pdf.PdfDocumentProxy, used by PdfRenderer through PdfProcessor), which Robolectric
// doesn't implement. A Robolectric shadow of the native methods PdfRenderer's pages reach: a page's size in
// points, rendering a page into a Bitmap through the transform and clip the framework computed (Apache
// PDFBox draws the page), and closing the document. The document is opened by ShadowPdfProcessor.
// Registered in src/test/resources/robolectric.properties.
package pdfshadows;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocumentProxy;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.rendering.RenderDestination;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = PdfDocumentProxy.class, minSdk = Build.VERSION_CODES.VANILLA_ICE_CREAM)
public class ShadowPdfDocumentProxy {
   private PDDocument document;
   private PDFRenderer renderer;

   void open(PDDocument document) {
      this.document = document;
      this.renderer = new PDFRenderer(document);
   }

   /** The page's width in points, turned as the page is shown. */
   @Implementation
   protected int getPageWidth(int pageNum) {
      PDPage page = document.getPage(pageNum);
      return (int) (page.getRotation() % 180 == 0 ? page.getCropBox().getWidth() : page.getCropBox().getHeight());
   }

   @Implementation
   protected int getPageHeight(int pageNum) {
      PDPage page = document.getPage(pageNum);
      return (int) (page.getRotation() % 180 == 0 ? page.getCropBox().getHeight() : page.getCropBox().getWidth());
   }

   /**
    * Draws the page over the bitmap's pixels inside the clip; transform (a Matrix's nine values) takes the
    * page's points, top left origin, to the bitmap's pixels.
    */
   @Implementation
   protected boolean render(int pageNum, Bitmap bitmap, int clipLeft, int clipTop, int clipRight, int clipBottom, float[] transform, int renderMode, int renderAnnot, boolean renderFormFields) {
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      BufferedImage page = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
      Graphics2D graphics = page.createGraphics();
      // PDFBox clears the page's area with the background first: clear, so the bitmap's pixels show through.
      graphics.setBackground(new Color(0, true));
      graphics.clipRect(clipLeft, clipTop, clipRight - clipLeft, clipBottom - clipTop);
      graphics.transform(new AffineTransform(transform[0], transform[3], transform[1], transform[4], transform[2], transform[5]));
      try {
         renderer.renderPageToGraphics(pageNum, graphics, 1f, 1f, renderMode == PdfRenderer.Page.RENDER_MODE_FOR_PRINT ? RenderDestination.PRINT : RenderDestination.VIEW);
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      } finally {
         graphics.dispose();
      }
      int[] pixels = new int[width * height];
      bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
      BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
      image.setRGB(0, 0, width, height, pixels, 0, width);
      Graphics2D over = image.createGraphics();
      over.drawImage(page, 0, 0, null);
      over.dispose();
      image.getRGB(0, 0, width, height, pixels, 0, width);
      bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
      return true;
   }

   @Implementation
   protected void destroy() throws IOException {
      document.close();
   }
}
