package unnamed;

/**
 * Stand-in for the host's RenderEngine: binding a texture is a no-op, as the renderer is a
 * stand-in.
 */
public class bge {

    /** bindTexture */
    public void b(String texture) {
    }
}
