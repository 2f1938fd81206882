/*
 * Callback that receives a FontFamilySpec, a Composer and integer flags together.
 */
package unnamed;

public interface ActionCallback {
   void onResult(FontFamilySpec spec, Composer composer, int flags);

}
