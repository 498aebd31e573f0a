/*
 * Holds five shared KeyedComposable instances created once when the class loads, each wrapping a
 * ContentLambda with its own variant number (17 to 21), a false flag and a fixed integer key.
 */
package app.landing;

import app.vault.session.KeyedComposable;

import compose.ContentLambda;

public abstract class ComposableSingletons {
    public static final KeyedComposable lambda1 = new KeyedComposable(new ContentLambda(17), false, -1062733062);
    public static final KeyedComposable lambda2 = new KeyedComposable(new ContentLambda(18), false, 579529896);
    public static final KeyedComposable lambda3 = new KeyedComposable(new ContentLambda(19), false, -1987360864);
    public static final KeyedComposable lambda4 = new KeyedComposable(new ContentLambda(20), false, -1669031685);
    public static final KeyedComposable lambda5 = new KeyedComposable(new ContentLambda(21), false, -1995550943);
}
