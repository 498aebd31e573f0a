package X6;

import com.android.volley.Response;

/**
 * Renamed name of Volley's Response.Listener: d is onResponse under its renamed name, and the
 * listener hands each response Volley delivers on to it.
 */
public interface e_2<T> extends Response.Listener<T> {
    void d(Object response);

    @Override
    default void onResponse(T response) {
        d(response);
    }
}
