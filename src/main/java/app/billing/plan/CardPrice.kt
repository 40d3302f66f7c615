package app.billing.plan

/**
 * The price text a plan card shows.
 */
data class CardPrice(val price: String)
