/*
 * Immutable value holding an EGL surface together with its width and height; two instances are
 * equal only when the surface and both sizes match.
 */
package unnamed;

import android.opengl.EGLSurface;

public final class OutputSurface {
   public final EGLSurface eglSurface;
   public final int       height;
   public final int       width;

   public OutputSurface(EGLSurface eglSurface, int width, int height) {
      // A null surface is rejected. If throwNullMessage returns, throw null raises a
      // NullPointerException, so no instance ever holds a null surface.
      if (eglSurface != null) {
         this.eglSurface = eglSurface;
         this.width = width;
         this.height = height;
      } else {
         MetadataErrorLogger.throwNullMessage("Null eglSurface");
         throw null;
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other == this) {
         result = true;
      } else if (other instanceof OutputSurface) {
         OutputSurface surface = (OutputSurface)other;
         if (this.eglSurface.equals(surface.eglSurface) && this.width == surface.width && this.height == surface.height) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Hash is ((surfaceHash ^ 1000003) * 1000003 ^ width) * 1000003 ^ height, built from the
      // same three fields that equals compares.
      return this.height ^ ((this.eglSurface.hashCode() ^ 1000003) * 1000003 ^ this.width) * 1000003;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      Object surface = this.eglSurface;
      return HelperUtils.appendIntString(builder.append("OutputSurface{eglSurface=" + surface + ", width=" + this.width + ", height="), this.height, "}");
   }
}
