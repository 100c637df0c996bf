// Stand-in for datatransport's Uploader (com.google.android.datatransport.runtime.scheduling.
// jobscheduling.Uploader), whose work scheduler is a private field: only the member
// app.billing.BillingCallbackTask reads.
package scheduling

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler

interface UploadRunner {
    val scheduler: WorkScheduler
}
