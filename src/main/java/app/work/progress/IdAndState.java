/*
 * Holds a work id and an integer state, compared and hashed by both fields, with the state shown
 * as text when printed.
 */
package app.work.progress;

import checks.NullChecks;

import enums.EnumHashes;

import workstate.StateText;

public final class IdAndState {
    public String workId;

    public int state;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdAndState)) {
            return false;
        }
        IdAndState idAndState = (IdAndState) obj;
        return NullChecks.areEqual(this.workId, idAndState.workId) && this.state == idAndState.state;
    }

    @Override
    public final int hashCode() {
        // A null id adds 0, so pairs with null ids and the same state hash alike.
        return EnumHashes.hashOf(this.state) + ((this.workId == null ? 0 : this.workId.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "IdAndState(id=" + this.workId + ", state=" + StateText.toText(this.state) + ')';
    }
}
