/*
 * Holds five sets of entities by kind: identities, keys, snippets, hosts and rules. Getters hand
 * out the stored sets themselves, so callers can fill them in place, and asList exposes all five
 * at once.
 */
package app.conflicts;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VaultEntityBuckets {
    private final Set identities;
    private final Set keys;
    private final Set snippets;
    private final Set hosts;
    private final Set rules;

    public VaultEntityBuckets(Set identities, Set keys, Set snippets, Set hosts, Set rules) {
        Intrinsics.checkNotNullParameter(identities, "identities");
        Intrinsics.checkNotNullParameter(keys, "keys");
        Intrinsics.checkNotNullParameter(snippets, "snippets");
        Intrinsics.checkNotNullParameter(hosts, "hosts");
        Intrinsics.checkNotNullParameter(rules, "rules");
        this.identities = identities;
        this.keys = keys;
        this.snippets = snippets;
        this.hosts = hosts;
        this.rules = rules;
    }

    /**
     * Default-argument constructor: each mask bit swaps its argument for a new empty
     * LinkedHashSet, from bit 1 for identities through bit 16 for rules. Example: mask 5 sets bits
     * 1 and 4, so identities and snippets start empty and the other three sets are taken as
     * passed.
     */
    public VaultEntityBuckets(Set set, Set set2, Set set3, Set set4, Set set5, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? new LinkedHashSet() : set, (i & 2) != 0 ? new LinkedHashSet() : set2, (i & 4) != 0 ? new LinkedHashSet() : set3, (i & 8) != 0 ? new LinkedHashSet() : set4, (i & 16) != 0 ? new LinkedHashSet() : set5);
    }

    public final Set getIdentities() {
        return this.identities;
    }

    public final Set getKeys() {
        return this.keys;
    }

    public final Set getSnippets() {
        return this.snippets;
    }

    public final Set getHosts() {
        return this.hosts;
    }

    public final Set getRules() {
        return this.rules;
    }

    /**
     * The list keeps the order identities, keys, snippets, hosts, rules and holds the sets
     * themselves, not copies.
     */
    public final List asList() {
        return CollectionsKt.listOf(this.identities, this.keys, this.snippets, this.hosts, this.rules);
    }
}
