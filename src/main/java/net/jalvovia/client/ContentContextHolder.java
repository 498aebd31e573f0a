package net.jalvovia.client;

import fd.e_2;

public final class ContentContextHolder {
    /**
     * Wraps one context value under a distinct type; a null context throws.
     */
    public final e_2 context;

    public ContentContextHolder(e_2 context) {
        Cd.l_2.e(context, "context");
        this.context = context;
    }
}
