/*
 * Pairs a work spec id with its progress data as final fields, rejecting null for either in the
 * constructor.
 */
package app.work.progress;

import checks.NullChecks;

import work.WorkData;

public final class WorkProgress {
    public final String workSpecId;

    public final WorkData progress;

    public WorkProgress(String workSpecId, WorkData progress) {
        NullChecks.checkNotNull(workSpecId, "workSpecId");
        NullChecks.checkNotNull(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
