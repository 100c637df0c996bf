/*
 * Holds one int and two untyped references, and the constructor that built the object decides
 * which of its three callback methods can work: onConsumeResponse reads them as an item-flag map
 * and a result callback, execute as an upload runner and a transport target, and invoke as two
 * position snapshots. Calling a method on an object built by a different constructor fails its
 * casts with a ClassCastException.
 */
package app.billing

import android.util.Log
import events.ListenerAction
import functions.UnitFunction
import playback.PositionListener
import playback.PositionSnapshot
import purchases.ConsumeCallback
import purchases.PurchaseResult
import scheduling.UploadRunner
import sync.GuardedTask
import transport.TransportTarget

/**
 * Shared callback object: position events, rescheduling and purchase consumption.
 */
class BillingCallbackTask : GuardedTask, ListenerAction, ConsumeCallback {
	/**
	 * Used as the map key in consume mode, as the current attempt number in schedule mode, and as
	 * the int passed on to onPositionDiscontinuity in position mode.
	 */
	@JvmField val taskFunction: Int
	@JvmField val context: Any
	@JvmField val secondaryContext: Any

	/**
	 * Forwards a position change with both positions to a listener.
	 */
	constructor(taskFunction: Int, context: PositionSnapshot, secondaryContext: PositionSnapshot) {
		this.taskFunction = taskFunction
		this.context = context
		this.secondaryContext = secondaryContext
	}

	/**
	 * Schedules the next attempt for a target.
	 */
	constructor(context: UploadRunner, secondaryContext: TransportTarget, taskFunction: Int) {
		this.context = context
		this.secondaryContext = secondaryContext
		this.taskFunction = taskFunction
	}

	/**
	 * Tracks the consumption of several purchase items.
	 */
	constructor(context: HashMap<Int, Boolean>, taskFunction: Int, secondaryContext: UnitFunction) {
		this.context = context
		this.taskFunction = taskFunction
		this.secondaryContext = secondaryContext
	}

	override fun onConsumeResponse(billingResult: PurchaseResult, purchaseToken: String) {
		val map = context as HashMap<*, *>
		val responseBlock = secondaryContext as UnitFunction

		Log.d(
			"BillingManager",
			"queryPurchases: consumeProductPurchase: consumed: Code: ${billingResult.responseCode} -- ${billingResult.debugMessage}"
		)

		// The map can hold several item keys, and each consume response sets only its own key to
		// true.
		@Suppress("UNCHECKED_CAST")
		(map as HashMap<Int, Boolean>)[taskFunction] = true

		// For example, with {1=true, 2=false} this gives false and the method returns, so the
		// result callback runs only after every entry in the map has been set true.
		val allConsumed = map.values.all { it as Boolean }

		if (!allConsumed) {
			return
		}

		responseBlock.invoke(com.bumptech.glide.c_2.s(billingResult.responseCode))
	}

	override fun execute(): Any? {
		val index = taskFunction
		// The next attempt number is one more than the current one, so taskFunction 2 schedules
		// attempt 3, with false as the third argument.
		val itemIndex = index + 1

		(context as UploadRunner).scheduler.schedule(secondaryContext as TransportTarget, itemIndex, false)
		return null
	}

	override fun invoke(result: Any) {
		(result as PositionListener).onPositionDiscontinuity(context as PositionSnapshot, secondaryContext as PositionSnapshot, taskFunction)
	}
}
