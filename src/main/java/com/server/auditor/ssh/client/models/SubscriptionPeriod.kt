package com.server.auditor.ssh.client.models

import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime

/** The start and end of a subscription, as the account's access object gives them (ISO 8601). */
data class SubscriptionPeriod(val from: String, val until: String)

/** The whole minutes, hours and days left until the period ends (none once it has ended). */
fun SubscriptionPeriod.toMinutes(): Int = timeLeft().toMinutes().toInt()

fun SubscriptionPeriod.toHours(): Int = timeLeft().toHours().toInt()

fun SubscriptionPeriod.toDays(): Int = timeLeft().toDays().toInt()

private fun SubscriptionPeriod.timeLeft(): Duration {
    val end = PlanPeriodUtils.parse(until) ?: return Duration.ZERO
    val left = Duration.between(Instant.now(), end)
    return if (left.isNegative) Duration.ZERO else left
}

object PlanPeriodUtils {

    /** A period whose end has passed, or can't be read, has expired. */
    @JvmStatic
    fun isExpired(period: SubscriptionPeriod): Boolean {
        val end = parse(period.until) ?: return true
        return !end.isAfter(Instant.now())
    }

    /** A running period of under a year (a monthly subscription) can move up to the annual one. */
    @JvmStatic
    fun isUpgradable(period: SubscriptionPeriod): Boolean {
        val from = parse(period.from) ?: return false
        val until = parse(period.until) ?: return false
        return !isExpired(period) && Duration.between(from, until) < Duration.ofDays(365)
    }

    internal fun parse(date: String): Instant? = try {
        OffsetDateTime.parse(date).toInstant()
    } catch (e: java.time.format.DateTimeParseException) {
        null
    }
}
