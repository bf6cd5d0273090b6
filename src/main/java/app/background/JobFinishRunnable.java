/*
 * Runnable that tells a JobInfoSchedulerService that a job is done. It calls
 * JobService.jobFinished with the stored JobParameters and false, so no reschedule is requested.
 * Both fields are typed Object, so a wrong type fails at the casts in run.
 */
package app.background;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

public final class JobFinishRunnable implements Runnable {
    public final Object service;
    public final Object jobParameters;

    public JobFinishRunnable(final Object service, final Object jobParameters) {
        this.service = service;
        this.jobParameters = jobParameters;
    }

    @Override
    public void run() {
        final JobInfoSchedulerService service = (JobInfoSchedulerService)this.service;
        final JobParameters jobParameters = (JobParameters)this.jobParameters;
        ((JobService)service).jobFinished(jobParameters, false);
    }
}
