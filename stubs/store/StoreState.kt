// Stand-in for androidx.datastore.core's internal State classes (State, Data, ReadException,
// Final, UnInitialized; not public API, and DataStore is not on the class path): only the
// members app.purchase2.PurchaseFlowCollector reads.
package store

sealed class StoreState

object UninitializedState : StoreState()

class DataState(val value: Any?) : StoreState()

class ReadErrorState(val error: Throwable) : StoreState()

class FinalState(val error: Throwable) : StoreState()
