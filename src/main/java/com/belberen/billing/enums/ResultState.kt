/*
 * Billing outcome codes, running from NONE through setup and launch failures to a started purchase
 * flow and an empty query result.
 */
package com.belberen.billing.enums

/**
 * The last step the billing code reached, kept by app.billing2.BillingManager.
 */
enum class ResultState {
    NONE,
    ACTIVITY_REFERENCE_NOT_FOUND,
    CONSOLE_BUY_PRODUCT_EMPTY_ID,
    CONNECTION_INVALID,
    CONSOLE_PRODUCTS_SUB_NOT_EXIST,
    LAUNCHING_FLOW_INVOCATION_SUCCESSFULLY,
    USER_QUERY_LIST_EMPTY,
}
