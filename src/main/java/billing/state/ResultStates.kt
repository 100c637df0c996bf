package billing.state

import com.belberen.billing.enums.ResultState

/** Records the billing result state (see app.billing2.BillingManager.setResultState). */
fun setResultState(resultState: ResultState) = app.billing2.BillingManager.setResultState(resultState)
