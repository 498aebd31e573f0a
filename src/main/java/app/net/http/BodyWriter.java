/*
 * Flow wrapper whose collect wraps the downstream sink in a new ExpandFlag, carrying the
 * converter, charset, type info and body, then collects the upstream FlowRunner into that wrapper.
 */
package app.net.http;

import kotlinx.coroutines.flow.FlowCollector;
import app.prefs.FlowRunner;
import app.wrapped.flow.FlowWrapper;

import body.BodyChannel;

import vault.network.ContentType;

import java.nio.charset.Charset;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

/**
 * Flow that collects the upstream flow through an {@link ExpandFlag} wrapping the given collector.
 */
public final class BodyWriter implements FlowWrapper {
    public final FlowRunner flow;
    public final Charset charset;
    public final ContentType converter;
    public final BodyChannel typeInfo;
    public final Object body;

    public BodyWriter(FlowRunner flow, ContentType converter, Charset charset, BodyChannel typeInfo, Object body) {
        this.flow = flow;
        this.converter = converter;
        this.charset = charset;
        this.typeInfo = typeInfo;
        this.body = body;
    }

    @Override
    public final Object collect(FlowCollector sink, Continuation continuation) {
        ExpandFlag lambda = new ExpandFlag(sink, this.converter, this.charset, this.typeInfo, this.body);
        Object result = this.flow.collect(lambda, continuation);

        // The suspend marker is passed back unchanged so the caller suspends too; any other result
        // means upstream finished, and the wrapper reports Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
