// Stands in for the native half of the framework's PDF writer, android.graphics.pdf.PdfDocument (Skia's
// PDF backend), which Robolectric doesn't implement. A Robolectric shadow of PdfDocument's native methods
// only: the framework's own startPage, finishPage, writeTo and close run with their checks, and its Page
// class is used as it is. Each page's canvas draws on a real Bitmap of the page's content size (the whole
// page unless a content rect is set); writeTo writes the finished pages as a PDF through Apache PDFBox, each
// page one image at the page's size in points. Registered in src/test/resources/robolectric.properties.
package pdfshadows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {
   /** One page as drawn: its bitmap (the content rect's size), the page's size and where the content sits. */
   private record PageImage(Bitmap bitmap, int width, int height, Rect content) {}

   /** What a native document holds: the finished pages and the one being drawn. */
   private static final class Document {
      final List<PageImage> pages = new ArrayList<>();
      PageImage current;
   }

   private static final Map<Long, Document> DOCUMENTS = new ConcurrentHashMap<>();
   private static final AtomicLong NEXT_DOCUMENT = new AtomicLong();

   @Implementation
   protected long nativeCreateDocument() {
      long document = NEXT_DOCUMENT.incrementAndGet();
      DOCUMENTS.put(document, new Document());
      return document;
   }

   /** The page's canvas: a native raster canvas on a new bitmap, which the framework's PdfCanvas wraps. */
   @Implementation
   protected static long nativeStartPage(long document, int pageWidth, int pageHeight, int contentLeft, int contentTop, int contentRight, int contentBottom) {
      Bitmap bitmap = Bitmap.createBitmap(contentRight - contentLeft, contentBottom - contentTop, Bitmap.Config.ARGB_8888);
      DOCUMENTS.get(document).current = new PageImage(bitmap, pageWidth, pageHeight, new Rect(contentLeft, contentTop, contentRight, contentBottom));
      return ReflectionHelpers.callStaticMethod(Canvas.class, "nInitRaster", ClassParameter.from(long.class, bitmap.getNativeInstance()));
   }

   @Implementation
   protected void nativeFinishPage(long document) {
      Document pages = DOCUMENTS.get(document);
      pages.pages.add(pages.current);
      pages.current = null;
   }

   @Implementation
   protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
      ByteArrayOutputStream written = new ByteArrayOutputStream();
      try (PDDocument pdf = new PDDocument()) {
         for (PageImage page : DOCUMENTS.get(document).pages) {
            PDPage pdfPage = new PDPage(new PDRectangle(page.width(), page.height()));
            pdf.addPage(pdfPage);
            int width = page.bitmap().getWidth();
            int height = page.bitmap().getHeight();
            int[] pixels = new int[width * height];
            page.bitmap().getPixels(pixels, 0, width, 0, 0, width, height);
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            image.setRGB(0, 0, width, height, pixels, 0, width);
            try (PDPageContentStream content = new PDPageContentStream(pdf, pdfPage)) {
               // PDF's origin is the page's bottom left corner.
               content.drawImage(LosslessFactory.createFromImage(pdf, image), page.content().left, page.height() - page.content().bottom, width, height);
            }
         }
         pdf.save(written);
      }
      // PDFBox closes the stream it saves to; the framework leaves the caller's stream open.
      out.write(written.toByteArray());
   }

   @Implementation
   protected void nativeClose(long document) {
      DOCUMENTS.remove(document);
   }
}
