/*
 * Immutable holder for a member's name, account and description strings.
 */
package com.fenrofen.family.bean

class FamilyMember(val memberName: String, val memberAccount: String, val memberDes: String)
