package B4;

import coil.ImageLoader;
import coil.request.Disposable;
import coil.request.ImageRequest;

/**
 * Coil's ImageLoader under the shrunk build's name; b() enqueues a request on it.
 */
public final class l_2 {
    public final ImageLoader a;

    public l_2(ImageLoader loader) {
        this.a = loader;
    }

    public Disposable b(ImageRequest request) {
        return a.enqueue(request);
    }
}
