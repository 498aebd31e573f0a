/*
 * Builds and copies URLs, and checks that a list of components forms an acyclic dependency graph.
 * buildUrl and parseUrl each fill a fresh AddressBuilder, one by copying another builder and the
 * other by parsing a string, and then build it. copyBuilder and copyFromUrl copy fields from a
 * builder or a built URL into a builder, putting parameters into new parameter builders.
 * requestTarget and schemeAndAuthority format parts of a built URL. resolveDependencyGraph indexes
 * components by the types they provide and links each node to its providers. It throws on a
 * duplicate single provider or on a cycle.
 */
package app.paywall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.db.query.Strings;
import app.util.ParameterUtils;
import kotlin.jvm.internal.Intrinsics;
import params.DecodedParametersBuilder;
import registry.ComponentBuilderFactory;
import registry.ComponentDependency;
import registry.CycleException;
import app.injection.DependencyKey;
import registry.GraphNode;
import registry.QualifiedType;
import vault.network.AddressBuilder;
import vault.network.ByteChannelFactory;
import vault.network.QueryParamsBuilder;
import vault.network.UrlParser;
import kotlin.text.StringsKt;

public abstract class UrlUtilsKt {
    public static final ByteChannelFactory buildUrl(AddressBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Only the fresh builder is built. copyBuilder gives it new parameter builders but the
        // same path segment list object.
        AddressBuilder copy = new AddressBuilder();
        copyBuilder(copy, builder);
        return copy.build();
    }

    public static final ByteChannelFactory parseUrl(String urlString) {
        Intrinsics.checkNotNullParameter(urlString, "urlString");
        AddressBuilder builder = new AddressBuilder();
        // Parsing writes into the builder in place, and build() then produces the URL.
        UrlParser.takeFrom(builder, urlString);
        return builder.build();
    }

    /**
     * Throws IllegalArgumentException when two type-0 components provide the same type, and
     * CycleException when the links form a cycle. Otherwise it returns normally and builds nothing
     * lasting beyond the nodes' links.
     */
    public static void resolveDependencyGraph(ArrayList arrayList) {
        int size = arrayList.size();
        HashMap map = new HashMap(size);
        Iterator componentIterator = arrayList.iterator();
        while (componentIterator.hasNext()) {
            ComponentBuilderFactory componentBuilderFactory = (ComponentBuilderFactory) componentIterator.next();
            GraphNode node = new GraphNode(componentBuilderFactory);
            Iterator typeIterator = componentBuilderFactory.providedTypes.iterator();
            while (typeIterator.hasNext()) {
                QualifiedType providedType = (QualifiedType) typeIterator.next();
                // Type 0 gives the key flag false, and such a key accepts only one provider. Any
                // other type uses the flag-true key, which collects any number of providers.
                boolean isValue = componentBuilderFactory.type == 0;
                DependencyKey key = new DependencyKey(providedType, !isValue);
                if (!map.containsKey(key)) {
                    map.put(key, new HashSet());
                }
                Set providers = (Set) map.get(key);
                // For example, two type-0 components both providing T: the first creates key (T,
                // false) with one node, and the second finds it non-empty and throws "Multiple
                // components provide T.".
                if (providers.isEmpty() || !isValue) {
                    providers.add(node);
                } else {
                    StringBuilder sb = new StringBuilder("Multiple components provide ");
                    sb.append(providedType);
                    sb.append(".");
                    throw new IllegalArgumentException(sb.toString());
                }
            }
        }
        Iterator groupIterator = map.values().iterator();
        while (groupIterator.hasNext()) {
            Iterator nodeIterator = ((Set) groupIterator.next()).iterator();
            while (nodeIterator.hasNext()) {
                GraphNode node = (GraphNode) nodeIterator.next();
                Iterator dependencyIterator = node.component.dependencies.iterator();
                while (dependencyIterator.hasNext()) {
                    ComponentDependency dependency = (ComponentDependency) dependencyIterator.next();
                    // Only dependencies with injection 0 create links.
                    if (dependency.injection != 0) {
                        continue;
                    } else {
                        boolean isSet = true;
                        // Kind 2 looks up the flag-true key and so links to every non-zero-type
                        // provider of the target; other kinds link to a type-0 provider. A target
                        // that nobody provides stays unlinked.
                        if (dependency.kind != 2) {
                            isSet = false;
                        }
                        QualifiedType target = dependency.target;
                        Set providers = (Set) map.get(new DependencyKey(target, isSet));
                        if (providers != null) {
                            Iterator providerIterator = providers.iterator();
                            while (providerIterator.hasNext()) {
                                GraphNode provider = (GraphNode) providerIterator.next();
                                // Links go both ways, so that the removal pass below can drop a
                                // node from its providers' dependents.
                                node.dependencies.add(provider);
                                provider.dependents.add(node);
                            }
                        }
                    }
                }
            }
        }
        HashSet allNodes = new HashSet();
        for (Object group : map.values()) {
            allNodes.addAll((Set) group);
        }
        // Nodes nothing depends on are removed first; whatever stays belongs to a cycle.
        HashSet roots = new HashSet();
        Iterator allNodesIterator = allNodes.iterator();
        while (allNodesIterator.hasNext()) {
            GraphNode node = (GraphNode) allNodesIterator.next();
            if (node.dependents.isEmpty()) {
                roots.add(node);
            }
        }
        // Counts the nodes removed.
        int i = 0;
        while (!roots.isEmpty()) {
            // Removing a node drops it from each of its dependencies' dependents, and a dependency
            // left with none becomes removable too. For example, with A depending on B and B on C,
            // A goes first, then B, then C, and the count reaches 3.
            GraphNode node = (GraphNode) roots.iterator().next();
            roots.remove(node);
            i++;
            Iterator dependencyNodeIterator = node.dependencies.iterator();
            while (dependencyNodeIterator.hasNext()) {
                GraphNode dependencyNode = (GraphNode) dependencyNodeIterator.next();
                dependencyNode.dependents.remove(node);
                if (dependencyNode.dependents.isEmpty()) {
                    roots.add(dependencyNode);
                }
            }
        }
        // If every node was removed there is no cycle. With A depending on B and B on A, neither
        // is ever free, the count stays 0, and the cycle is reported.
        if (i == arrayList.size()) {
            return;
        }
        ArrayList cycleComponents = new ArrayList();
        Iterator remainingIterator = allNodes.iterator();
        while (remainingIterator.hasNext()) {
            GraphNode node = (GraphNode) remainingIterator.next();
            // Nodes still holding both dependents and dependencies are listed; a node the cycle
            // depends on that depends on nothing itself is left out.
            if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                cycleComponents.add(node.component);
            }
        }
        StringBuilder sb2 = new StringBuilder("Dependency cycle detected: ");
        sb2.append(Arrays.toString(cycleComponents.toArray()));
        throw new CycleException(sb2.toString());
    }

    public static final String requestTarget(ByteChannelFactory url) {
        StringBuilder sb = new StringBuilder();
        String value = (String) url.encodedPath.getValue();
        String value2 = (String) url.encodedQuery.getValue();
        Intrinsics.checkNotNullParameter(value, "encodedPath");
        Intrinsics.checkNotNullParameter(value2, "encodedQuery");
        // A blank path, or one starting with '/', is used as is; otherwise a leading '/' is added.
        // For example, path "a/b" with query "x=1" gives "/a/b?x=1".
        if (Strings.isBlank(value) || StringsKt.startsWith(value, "/", false)) {
            sb.append(value);
        } else {
            sb.append('/');
            sb.append(value);
        }
        // '?' is written for a non-empty query, or for trailingQuery even when the query is empty,
        // which gives for example "/a?".
        if (value2.length() > 0 || url.trailingQuery) {
            sb.append('?');
        }
        sb.append(value2);
        return sb.toString();
    }

    public static final String schemeAndAuthority(ByteChannelFactory url) {
        // If getPort() returns 443, host "example.com" gives "example.com:443".
        return url.host + ":" + url.getPort();
    }

    /**
     * Copies from url into builder, so the target comes first. The path segment list is assigned
     * as is. Parameters go into a new QueryParamsBuilder, and the decoded builder is made over
     * that same values object.
     */
    public static final void copyBuilder(AddressBuilder builder, AddressBuilder url) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        builder.protocol = url.protocol;
        String str = url.host;
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        builder.host = str;
        // Here the raw port field is passed, whereas copyFromUrl passes url.getPort().
        builder.setPort(url.port);
        List list = url.encodedPathSegments;
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        builder.encodedPathSegments = list;
        builder.encodedUser = url.encodedUser;
        builder.encodedPassword = url.encodedPassword;
        QueryParamsBuilder values = new QueryParamsBuilder(1);
        ParameterUtils.appendAll(values, url.encodedParameters);
        builder.encodedParameters = values;
        builder.parameters = new DecodedParametersBuilder(values);
        String str2 = url.encodedFragment;
        Intrinsics.checkNotNullParameter(str2, "<set-?>");
        builder.encodedFragment = str2;
        builder.trailingQuery = url.trailingQuery;
    }

    /**
     * Fills a builder from a built URL, reading each encoded part through getValue(). The encoded
     * query is split by QueryStrings.parse into fresh parameter builders.
     */
    public static final void copyFromUrl(AddressBuilder builder, ByteChannelFactory url) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        builder.protocol = url.protocol;
        String str = url.host;
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        builder.host = str;
        builder.setPort(url.getPort());
        // The path arrives as one encoded string, so PathUtils.setEncodedPath turns it into
        // builder state, not a direct segment list.
        PathUtils.setEncodedPath(builder, (String) url.encodedPath.getValue());
        builder.encodedUser = (String) url.encodedUser.getValue();
        builder.encodedPassword = (String) url.encodedPassword.getValue();
        QueryParamsBuilder parameters = new QueryParamsBuilder(1);
        parameters.addAll(QueryStrings.parse((String) url.encodedQuery.getValue()));
        builder.encodedParameters = parameters;
        builder.parameters = new DecodedParametersBuilder(parameters);
        String str2 = (String) url.encodedFragment.getValue();
        Intrinsics.checkNotNullParameter(str2, "<set-?>");
        builder.encodedFragment = str2;
        builder.trailingQuery = url.trailingQuery;
    }
}
