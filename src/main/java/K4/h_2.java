package K4;

import android.content.Context;

import coil.request.CachePolicy;
import coil.request.ImageRequest;
import coil.target.Target;

import java.util.List;

import okhttp3.Headers;

/**
 * Coil's ImageRequest.Builder under the shrunk build's name: the callers set its parts as fields,
 * and a() hands them to the real builder and builds the request. A field left null keeps Coil's
 * default.
 */
public final class h_2 {
    public final Context a;
    /** The data to load (a URL string, a Uri, ...). */
    public Object c;
    public Target d;
    public ImageRequest.Listener e;
    /** Memory cache key. */
    public I4.b_2 f;
    /** Disk cache key. */
    public String g;
    public List h;
    public Headers.Builder i;
    public CachePolicy m;
    public CachePolicy n;
    public CachePolicy o;
    /** Coil's resolved lifecycle, size resolver and scale; setting a target clears them. */
    public Object u;
    public Object v;
    public Object w;

    public h_2(Context context) {
        this.a = context;
    }

    public ImageRequest a() {
        ImageRequest.Builder builder = new ImageRequest.Builder(a).data(c).target(d).listener(e);
        if (f != null) {
            builder.memoryCacheKey(f.a);
        }
        if (g != null) {
            builder.diskCacheKey(g);
        }
        if (h != null) {
            builder.transformations(h);
        }
        if (i != null) {
            builder.headers(i.build());
        }
        if (m != null) {
            builder.memoryCachePolicy(m);
        }
        if (n != null) {
            builder.diskCachePolicy(n);
        }
        if (o != null) {
            builder.networkCachePolicy(o);
        }
        return builder.build();
    }
}
