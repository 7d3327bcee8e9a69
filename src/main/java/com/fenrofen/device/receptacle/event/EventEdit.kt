/*
 * Immutable holder for one boolean, isEdit, fixed at construction.
 */
package com.fenrofen.device.receptacle.event

class EventEdit(val isEdit: Boolean)
