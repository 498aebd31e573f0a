/*
 * Offers four shared configurators, each attaching a caller's Function3 handler to a different
 * pipeline of the client. a() chooses the pipeline by index and wraps the handler in an h0_2 whose
 * third argument (3 to 6) differs per index.
 */
package net.jalvovia.client;

import Ac.h0_2;

import app.auth.MarkNotificationsReadCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ClientConfigurator implements Bc.a_2 {
    public final int index;
    /**
     * Index 0 selects the H pipeline, 1 a new AfterState phase on the M pipeline, and 2 the M
     * pipeline at Jc.b_2.h. Index 3 and any other value select the L pipeline.
     */
    public static final ClientConfigurator ON_CONNECT = new ClientConfigurator(0);
    public static final ClientConfigurator ON_AFTER_STATE = new ClientConfigurator(1);
    public static final ClientConfigurator ON_SEND = new ClientConfigurator(2);
    public static final ClientConfigurator ON_RECEIVE = new ClientConfigurator(3);

    public ClientConfigurator(int index) {
        this.index = index;
    }

    @Override
    public final void a(tc.c_2 client, kotlin.Function handler) {
        switch (this.index) {
            case 0: {
                kotlin.jvm.functions.Function3 block = (kotlin.jvm.functions.Function3) handler;
                Intrinsics.checkNotNullParameter(client, "client");
                h0_2 interceptor = new h0_2(block, null, 3);
                client.H.g(Jc.b_2.j, interceptor);
                break;
            }
            case 1: {
                kotlin.jvm.functions.Function3 block = (kotlin.jvm.functions.Function3) handler;
                Intrinsics.checkNotNullParameter(client, "client");
                // A new phase object is made on every call. f runs before g so the phase is placed
                // relative to Jc.b_2.h before the handler is attached to it. Calling this branch
                // twice creates two separate AfterState phases.
                MarkNotificationsReadCallback phase = new MarkNotificationsReadCallback("AfterState", 4);
                fd.d_2 pipeline = client.M;
                pipeline.f(Jc.b_2.h, phase);
                pipeline.g(phase, new h0_2(block, null, 4));
                break;
            }
            case 2: {
                kotlin.jvm.functions.Function3 block = (kotlin.jvm.functions.Function3) handler;
                Intrinsics.checkNotNullParameter(client, "client");
                h0_2 interceptor = new h0_2(block, null, 5);
                client.M.g(Jc.b_2.h, interceptor);
                break;
            }
            // Any index outside 0–2 falls through to this branch.
            default: {
                kotlin.jvm.functions.Function3 block = (kotlin.jvm.functions.Function3) handler;
                Intrinsics.checkNotNullParameter(client, "client");
                h0_2 interceptor = new h0_2(block, null, 6);
                client.L.g(Hc.f_2.n, interceptor);
                break;
            }
        }
    }
}
