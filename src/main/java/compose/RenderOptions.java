package compose;

import svgrender.Box;

/** AndroidSVG's RenderOptions under the shrunk build's name: the view box the document is drawn into. */
public final class RenderOptions {
    public Box viewBox;

    /** The shrunk build's default constructor (its flag arguments leave every option unset). */
    public RenderOptions(byte unused, int defaults) {
    }

    public com.caverock.androidsvg.RenderOptions toOptions() {
        com.caverock.androidsvg.RenderOptions options = new com.caverock.androidsvg.RenderOptions();
        if (viewBox != null) {
            options.viewBox(viewBox.minX, viewBox.minY, viewBox.width, viewBox.height);
        }
        return options;
    }
}
