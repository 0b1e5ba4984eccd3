// Stands in for the framework's PDF reader opening a document (android.graphics.pdf.PdfProcessor.create,
// which hands the file descriptor to the native pdfium library), which Robolectric doesn't implement. A
// Robolectric shadow of that one method: it reads the PdfRenderer's ParcelFileDescriptor from its start and
// opens it with Apache PDFBox; the framework's PdfRenderer, its Page and the rest of PdfProcessor run as they
// are, with their checks, on the PdfDocumentProxy made here (see ShadowPdfDocumentProxy). Registered in
// src/test/resources/robolectric.properties.
package pdfshadows;

import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfDocumentProxy;
import android.graphics.pdf.PdfProcessor;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(value = PdfProcessor.class, minSdk = Build.VERSION_CODES.VANILLA_ICE_CREAM)
public class ShadowPdfProcessor {
   @RealObject private PdfProcessor realProcessor;

   @Implementation
   protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
      realProcessor.ensurePdfDestroyed();
      FileInputStream in = new FileInputStream(input.getFileDescriptor());
      in.getChannel().position(0);
      String password = params == null || params.getPassword() == null ? "" : params.getPassword();
      PDDocument document;
      try {
         document = Loader.loadPDF(in.readAllBytes(), password);
      } catch (InvalidPasswordException e) {
         throw new SecurityException("Password required to access document");
      } catch (IOException e) {
         throw new IOException("Unable to load the document!", e);
      }
      PdfDocumentProxy proxy = ReflectionHelpers.callConstructor(PdfDocumentProxy.class,
         ClassParameter.from(long.class, 1L), ClassParameter.from(int.class, document.getNumberOfPages()));
      ((ShadowPdfDocumentProxy) Shadow.extract(proxy)).open(document);
      ReflectionHelpers.setField(realProcessor, "mPdfDocument", proxy);
   }
}
