package billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/** What Play billing reports when a purchase flow ends (PurchasesUpdatedListener). */
class PurchaseUpdate(@JvmField val billingResult: BillingResult, @JvmField val purchases: List<Purchase>?)
