package app.auth;

/*
 * First-commit lines that were taken out of CallbackLambda with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// CallbackLambda.java, first-commit lines 64-92
                default:
                    io.ktor.utils.io.m_2 input = (io.ktor.utils.io.m_2) this.first;
                    io.ktor.utils.io.m_2 output = (io.ktor.utils.io.m_2) this.second;
                    io.ktor.network.sockets.i connection = (io.ktor.network.sockets.i) this.third;
                    io.ktor.client.engine.cio.n_2 endpoint = (io.ktor.client.engine.cio.n_2) this.fourth;
                    io.ktor.network.sockets.j socket = (io.ktor.network.sockets.j) this.fifth;
                    Throwable cause = (Throwable) a0;
                    // A null cause is passed on as null to input and output.
                    Throwable unwrapped = cause != null ? Kc.a_2.a(cause) : null;
                    try {
                        input.a(unwrapped);
                        io.ktor.utils.io.P_2.e(output, unwrapped);
                        connection.a.close();
                    } catch (Throwable closeError) {
                        try {
                            io.ktor.client.engine.cio.p_2.a.g("An error occurred while closing connection", closeError);
                        } catch (Throwable logError) {
                            // If logging itself fails, the socket release and the counter
                            // decrement still run before rethrowing. This keeps the endpoint count
                            // from staying too high.
                            endpoint.x.r(socket);
                            io.ktor.client.engine.cio.n_2.X.decrementAndGet(endpoint);
                            throw logError;
                        }
                    }
                    // Normal path: release and decrement exactly once.
                    endpoint.x.r(socket);
                    io.ktor.client.engine.cio.n_2.X.decrementAndGet(endpoint);
                    return nd.C_2.a;
