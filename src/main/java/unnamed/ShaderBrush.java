package unnamed;

import android.graphics.Shader;

public final class ShaderBrush extends x06
{
    public final Shader shader;
    
    public ShaderBrush(final Shader shader) {
        this.shader = shader;
    }
    
    @Override
    public final Shader b(final long n) {
        return this.shader;
    }
}
