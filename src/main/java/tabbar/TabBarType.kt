package tabbar

import policy.Policy

/** The tab bar's kind as the Java bar takes it: a terminal's (its palette) or the default one. */
object TabBarType {
    val Terminal: Policy = Policy.ManualPolicy.INSTANCE
    val Default: Policy = Policy.SerialPolicy.INSTANCE
}
