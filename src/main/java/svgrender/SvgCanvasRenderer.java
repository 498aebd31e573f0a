package svgrender;

import android.graphics.Canvas;

import com.caverock.androidsvg.SVG;

import compose.RenderOptions;

/** AndroidSVG's canvas renderer under the shrunk build's name: SVG.renderToCanvas. */
public final class SvgCanvasRenderer {
    public final Canvas canvas;

    public SvgCanvasRenderer(Canvas canvas) {
        this.canvas = canvas;
    }

    public void render(SVG document, RenderOptions options) {
        document.renderToCanvas(canvas, options.toOptions());
    }
}
