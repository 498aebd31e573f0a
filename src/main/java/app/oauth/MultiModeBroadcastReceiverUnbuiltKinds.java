package app.oauth;

/** Kinds of MultiModeBroadcastReceiver that no code in the app builds: a vault SDK receiver's reset (VaultRequestHandler has no reset()). They stay
 * out of the build (README). */
final class MultiModeBroadcastReceiverUnbuiltKinds {
    Object invoke(int kind) {
        switch (kind) {
            case 5:
                ((VaultRequestHandler) this.target).reset();
                return;
        } // end of switch
        return null;
    }
}
