/*
 * Resolves a rule conflict: only when the resolve method equals "Remove" is the rule removed
 * through the remover. Any other value, including null, does nothing.
 */
package app.conflicts;

import com.server.auditor.ssh.client.database.models.RuleDBModel;
import database.sync.RemoverFactory;

import java.util.Objects;

public final class RuleConflictTask extends LinkDetacher {

    private final RuleDBModel rule;
    private final String resolveMethod;

    public RuleConflictTask(RuleDBModel rule, String resolveMethod) {
        this.rule = rule;
        this.resolveMethod = resolveMethod;
    }

    public void execute() {
        if (Objects.equals(resolveMethod, "Remove")) {
            RemoverFactory.Companion.remove(rule);
        }
    }
}
