/*
 * Immutable holder for a possibly null BrideRel list, fixed at construction.
 */
package com.fenrofen.device.receptacle.event

import com.fenrofen.device.receptacle.entity.BrideRel

class EventTimerList(val timers: List<BrideRel>?)
