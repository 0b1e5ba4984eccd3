// Stand-in for the phone's fingerprint sensor behind androidx.biometric's BiometricPrompt, which a JVM
// doesn't have. Once installed, the app's prompt (unnamed.FingerprintPrompt.show) hands its
// CryptoObject here instead of to BiometricPrompt, and the test or the start answers it: succeed() hands
// back the CryptoObject's cipher (as a matching finger does), fail() is a finger that doesn't match (the
// prompt stays up), error(code) ends the prompt with a BiometricPrompt error code. Without install() the
// real BiometricPrompt runs, as on a phone.
package biometricsensor;

import androidx.biometric.BiometricPrompt;

import unnamed.FingerprintPrompt;

public final class FingerprintSensorStandIn implements FingerprintPrompt.Sensor {
   private BiometricPrompt.CryptoObject crypto;
   private FingerprintPrompt.Listener listener;

   public static FingerprintSensorStandIn install() {
      FingerprintSensorStandIn sensor = new FingerprintSensorStandIn();
      FingerprintPrompt.standIn = sensor;
      return sensor;
   }

   public static void uninstall() {
      FingerprintPrompt.standIn = null;
   }

   @Override
   public boolean available() {
      return true;
   }

   @Override
   public void authenticate(BiometricPrompt.CryptoObject crypto, FingerprintPrompt.Listener listener) {
      this.crypto = crypto;
      this.listener = listener;
   }

   /** A prompt is up, waiting for a finger. */
   public boolean showing() {
      return listener != null;
   }

   public void succeed() {
      FingerprintPrompt.Listener answered = take();
      answered.succeeded(crypto.getCipher());
   }

   public void fail() {
      listener.failed();
   }

   public void error(int code) {
      take().error(code);
   }

   private FingerprintPrompt.Listener take() {
      FingerprintPrompt.Listener answered = listener;
      listener = null;
      return answered;
   }
}
