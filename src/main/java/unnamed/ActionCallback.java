package unnamed;

public interface ActionCallback {
   void onResult(FontFamilySpec spec, CompositionHost composer, int flags);

}
