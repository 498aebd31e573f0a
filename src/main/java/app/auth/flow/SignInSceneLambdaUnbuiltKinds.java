package app.auth.flow;

import app.layout.ContentPadding;

/** Kinds of SignInSceneLambda that no code in the app builds: Compose Material Scaffold internals (app.layout ContentPadding, MutableStateRef.render); the kind-4 constructor that feeds the default body has no caller. They stay
 * out of the build (README). */
final class SignInSceneLambdaUnbuiltKinds {
    Object invoke(int kind) {
        switch (kind) {
            default: {
                // Here only bit 1 is passed through update, while the stored flags go unchanged as
                // render's first argument.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposableBlock targetBlock = (ComposableBlock) this.target;
                ComposableBlock activityBlock = (ComposableBlock) this.activity;
                ContentPadding contentPadding = (ContentPadding) this.callback;
                ComposableBlock optionsBlock = (ComposableBlock) this.options;
                MutableStateRef.render(this.changedFlags, targetBlock, activityBlock, (ComposableBlock) this.extras, (ComposableBlock) this.session, contentPadding, optionsBlock, (Composer) obj, updatedFlags);
                return Unit.INSTANCE;
            }
        } // end of switch
        return null;
    }
    /**
     * This constructor fixes kind at 4, which falls through to the default branch. The mask
     * argument is not stored.
     */
    public SignInSceneLambda(int changedFlags, ComposableBlock target, ComposableBlock activity, ComposableBlock extras, ComposableBlock session, ContentPadding callback, ComposableBlock options, int mask) {
        this.kind = 4;
        this.target = target;
        this.activity = activity;
        this.extras = extras;
        this.session = session;
        this.callback = callback;
        this.options = options;
        this.changedFlags = changedFlags;
    }
}
