/*
 * Holds the default EventBus so that questionnaire code posts and subscribes through one shared
 * bus.
 */
package com.evvitix.android.ui.mine.healthInfo

import org.greenrobot.eventbus.EventBus

/**
 * Event channel of the health-info questionnaire: posts the step the user leaves (an Int) on the
 * app's EventBus, for whoever shows the profile state.
 */
object HealthInfoBus {
    @JvmField
    val event: EventBus = EventBus.getDefault()
}
