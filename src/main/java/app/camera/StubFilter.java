package app.camera;

/**
 * A filter that passes the picture through and only keeps the input value it is given (the
 * camera screen's whiten slider hands its value here).
 */
public class StubFilter extends GlFilter {

    public int inputTexture;

    public void setInputTexture(int inputTexture) {
        this.inputTexture = inputTexture;
    }
}
