/*
 * Checks a list of components for duplicate single providers and for dependency cycles, and leaves
 * the list in its order. Each provided type, paired with whether the component kind is nonzero,
 * maps to the nodes that provide it. Each node is then linked to the providers of its
 * injectionMode 0 requirements. A peeling pass removes nodes that nothing depends on. If fewer
 * nodes are removed than there are components, it throws ActionFactory naming the components still
 * caught between dependents and dependencies.
 */
package app.encoding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.callback6.ArrowClickListener;
import app.callback6.ComponentContainer;
import app.callback6.ActionFactory;
import app.callback6.ActionHost;
import app.callback6.AlarmModeCallback;
import app.callback6.AiAnalyzeTypeToken;

public abstract class DependencyGraphSorter {
    // Fails when a single-provider type is provided twice or the components depend on each other in a cycle.
    public static void sortByDependencies(final ArrayList<ComponentContainer<?>> components) {
        HashMap<ActionHost, Set<AlarmModeCallback>> graph = new HashMap<ActionHost, Set<AlarmModeCallback>>(components.size());
        for (ComponentContainer component : components) {
            AlarmModeCallback<?> node = new AlarmModeCallback<Object>(component);
            for (ArrowClickListener providedType : (Set<ArrowClickListener>)component.providedTypes) {
                ActionHost interfaceEntry = new ActionHost(providedType, component.componentKind != 0);
                if (!graph.containsKey(interfaceEntry)) {
                    graph.put(interfaceEntry, new HashSet<AlarmModeCallback>());
                }
                Set<AlarmModeCallback> siblings = (Set<AlarmModeCallback>)graph.get(interfaceEntry);
                // Only kind 0 providers must be unique: a second provider of a type throws when
                // the new one is kind 0, while nonzero kinds may share a type.
                if (!siblings.isEmpty() && component.componentKind == 0) {
                    throw new IllegalArgumentException("Multiple components provide " + providedType + ".");
                }
                siblings.add(node);
            }
        }
        for (Set<AlarmModeCallback> nodeSet : graph.values()) {
            for (AlarmModeCallback<?> node : nodeSet) {
                for (AiAnalyzeTypeToken required : (Set<AiAnalyzeTypeToken>)node.component.requirements) {
                    // Requirements in any other injection mode add no edge, and a requirement with
                    // no registered provider is skipped rather than reported.
                    if (required.injectionMode == 0) {
                        Set<AlarmModeCallback> providers = (Set<AlarmModeCallback>)graph.get(new ActionHost(required.target, required.cardinality == 2));
                        if (providers == null) {
                            continue;
                        }
                        // Each provider under the key gets a two-way edge: the node records it as
                        // a dependency, and it records the node as a dependent.
                        for (AlarmModeCallback<?> provider : providers) {
                            node.dependencies.add(provider);
                            provider.dependents.add(node);
                        }
                    }
                }
            }
        }
        Set<AlarmModeCallback> allNodes = (Set<AlarmModeCallback>)new HashSet<AlarmModeCallback>();
        for (Set providerSet : graph.values()) {
            allNodes.addAll(providerSet);
        }
        // Despite its name, this set is seeded with the nodes that have no dependents, that is,
        // nodes nothing requires.
        Set nodesWithNoDependencies = new HashSet<AlarmModeCallback>();
        for (AlarmModeCallback<?> node : (HashSet<AlarmModeCallback>)allNodes) {
            if (node.dependents.isEmpty()) {
                nodesWithNoDependencies.add(node);
            }
        }
        int sortedNodeCount = 0;
        // Example: A requires B. A starts alone, and removing A leaves B with no dependents, so B
        // is queued and the count reaches 2. If B also required A, neither would start and the
        // count would stay 0.
        while (!nodesWithNoDependencies.isEmpty()) {
            AlarmModeCallback<?> node = (AlarmModeCallback<?>)nodesWithNoDependencies.iterator().next();
            nodesWithNoDependencies.remove(node);
            AlarmModeCallback<?> provider;
            for (AlarmModeCallback<?> indirectDependent : (HashSet<AlarmModeCallback>)node.dependencies) {
                provider = indirectDependent;
                provider.dependents.remove(node);
                if (!provider.dependents.isEmpty()) continue;
                nodesWithNoDependencies.add(provider);
            }
            sortedNodeCount++;
        }
        if (sortedNodeCount != components.size()) {
            ArrayList<ComponentContainer<?>> componentsWithCycles = new ArrayList<ComponentContainer<?>>();
            for (AlarmModeCallback<?> node : (HashSet<AlarmModeCallback>)allNodes) {
                // Only nodes left with both dependents and dependencies go into the message; nodes
                // at either end of a chain are left out.
                if (node.dependents.isEmpty() || node.dependencies.isEmpty()) continue;
                componentsWithCycles.add(node.component);
            }
            throw new ActionFactory(
                    "Dependency cycle detected: " + Arrays.toString(componentsWithCycles.toArray()),
                    17
            );
        }
    }
}
