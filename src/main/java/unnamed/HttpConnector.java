package unnamed;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Opens an HttpURLConnection for a URL string (TransformRouter kind 13; DetectionModelStore's
 * connection factory). IOException from URL or openConnection is rethrown unchanged and undeclared.
 */
public final class HttpConnector implements ComposeFunction1 {
   public static final HttpConnector INSTANCE = new HttpConnector();

   @Override
   public final Object invoke(Object value) {
      try {
               String address = (String) value;
               address.getClass();
               URLConnection connection = new URL(address).openConnection();
               connection.getClass();
               // URLs that do not open an HttpURLConnection, such as file URLs, fail here with
               // ClassCastException.
               HttpURLConnection httpConnection = (HttpURLConnection) connection;
               // Timeouts are in milliseconds: 30 s to connect and 60 s per read.
               httpConnection.setConnectTimeout(30000);
               httpConnection.setReadTimeout(60000);
               httpConnection.setRequestProperty("User-Agent", "LensCast");
               httpConnection.setInstanceFollowRedirects(true);
               return httpConnection;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
