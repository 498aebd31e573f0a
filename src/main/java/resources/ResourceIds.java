package resources;

/**
 * The view-tag ids the binding adapters keep their state under (res/values/public.xml).
 */
public final class ResourceIds {
    /** The tag holding the text watcher TextBindingAdapter.setListener put on a view (id_2131363705). */
    public static final int textWatcherKey = 2131363705;

    private ResourceIds() {
    }
}
